/*
 * Registers one native function, unZipFile, with AIR; the same object serves as both extension and
 * context, so createContext returns itself for any context type.
 */
package com.midedor.ane.AirDeviceId;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.midedor.ane.AirDeviceId.functions.UnZipFileFunction;

import java.util.Collections;
import java.util.Map;

/**
 * The initializer that AIR loads; its context offers "unZipFile".
 */
public class AirDeviceIdExtension extends FREContext implements FREExtension
{
    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext(String contextType)
    {
        return this;
    }

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // singletonMap yields an unmodifiable one-entry map, and each getFunctions call builds a
        // fresh UnZipFileFunction.
        return Collections.singletonMap("unZipFile", new UnZipFileFunction());
    }

    @Override
    public void dispose()
    {
    }
}
