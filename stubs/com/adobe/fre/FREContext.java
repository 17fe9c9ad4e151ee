// Stand-in for the AIR runtime's FREContext.
package com.adobe.fre;

import java.util.Map;

public abstract class FREContext
{
    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
