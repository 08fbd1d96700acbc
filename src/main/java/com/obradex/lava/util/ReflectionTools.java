/*
 * Creates an object through a class's no-argument constructor, returning null when any Exception
 * is raised.
 */
package com.obradex.lava.util;

public class ReflectionTools
{
    public static <Type> Type newInstance(Class<Type> klass)
    {
        try
        {
            return klass.newInstance();
        }
        catch (final Exception e)
        {
            return null;
        }
    }
}
