package com.midedor.ane.AirDeviceId.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * Extracts up to five entries of a zip file, starting at the given entry index,
 * and returns the number of entries left after this batch.
 */
public class UnZipFileFunction implements FREFunction
{
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects)
    {
        Log.d("UnZipFileFunction", "call");

        FREObject result = null;

        try
        {
            String zipFilePath = freObjects[0].getAsString();
            String dest = freObjects[1].getAsString();
            int startIndex = freObjects[2].getAsInt();

            ZipFile zipFile = new ZipFile(zipFilePath);
            List headerList = zipFile.getFileHeaders();

            // Each call handles at most five entries. The end is clamped so a short final batch
            // does not overrun the list.
            int endIndex = startIndex + 5;
            if(endIndex > headerList.size())
                endIndex = headerList.size();

            for(int i = startIndex; i < endIndex; i++)
            {
                FileHeader header = (FileHeader) headerList.get(i);
                if(!isInsideDestination(dest, header.getFileName()))
                {
                    Log.w("UnZipFileFunction", "skipping entry outside destination: " + header.getFileName());
                    // A skipped entry still uses a slot in this batch.
                    continue;
                }
                zipFile.extractFile(header, dest);
            }

            // For example, with 12 entries and start 5, entries 5–9 are handled and 2 is returned.
            result = FREObject.newObject(headerList.size() - endIndex);
        }
        catch (Exception e)
        {
            // Any failure, including bad arguments or an unreadable zip, returns null.
            e.printStackTrace();
        }

        return result;
    }

    private static boolean isInsideDestination(String dest, String entryName) throws IOException
    {
        File base = new File(dest).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        String basePath = base.getPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // Canonical paths resolve ".." and symlinks. The trailing separator keeps a sibling such
        // as "/data/out2" from matching the base "/data/out".
        return target.equals(base) || target.getPath().startsWith(prefix);
    }
}
