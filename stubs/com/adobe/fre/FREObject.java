// Stand-in for the AIR runtime's FREObject: holds one value; asking for the wrong type fails.
package com.adobe.fre;

public class FREObject
{
    private final Object value;

    private FREObject(Object value)
    {
        this.value = value;
    }

    public static FREObject newObject(int value)
    {
        return new FREObject(value);
    }

    public static FREObject newObject(String value)
    {
        return new FREObject(value);
    }

    public int getAsInt()
    {
        return (Integer) value;
    }

    public String getAsString()
    {
        return (String) value;
    }
}
