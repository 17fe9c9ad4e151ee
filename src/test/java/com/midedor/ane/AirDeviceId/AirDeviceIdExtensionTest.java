/*
 * Drives the extension in the runtime's order: initialize, create a context, then call unZipFile
 * by name, checking its int result and the files left in the destination.
 */
package com.midedor.ane.AirDeviceId;

import static org.junit.Assert.*;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the AIR runtime's part.
 */
@RunWith(RobolectricTestRunner.class)
public class AirDeviceIdExtensionTest
{
    private FREContext context;
    private File dest;

    /**
     * Arguments go as zip path, destination path, start index; a missing "unZipFile" entry would
     * surface as a NullPointerException here.
     */
    private FREObject unZip(String zip, int start)
    {
        FREObject[] args = {FREObject.newObject(zip), FREObject.newObject(dest.getPath()), FREObject.newObject(start)};
        return context.getFunctions().get("unZipFile").call(context, args);
    }

    @Test
    public void unZipFileExtractsFiveEntriesACall() throws Exception
    {
        AirDeviceIdExtension extension = new AirDeviceIdExtension();
        extension.initialize();
        context = extension.createContext("");
        String zip = "src/test/resources/entries.zip";
        // The "out" directory is not created beforehand.
        dest = new File(Files.createTempDirectory("unzip").toFile(), "out");

        assertEquals(2, unZip(zip, 0).getAsInt());
        assertTrue(new File(dest, "e").exists());
        // Entry f must not appear yet, and nothing may land outside dest via "../x".
        assertFalse(new File(dest, "f").exists() || new File(dest, "../x").exists());
        assertEquals(0, unZip(zip, 5).getAsInt());
        assertTrue(new File(dest, "g").exists());
        // A path under dest passed as the archive gives null rather than an exception.
        assertNull(unZip(new File(dest, "a").getPath(), 0));
    }
}
