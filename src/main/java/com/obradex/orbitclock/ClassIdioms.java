/*
 * Creates an object with a class's no-argument constructor, returning null when any Exception is
 * raised.
 */
package com.obradex.orbitclock;

class ClassIdioms
{
    static <Type> Type newInstanceOrNull(Class<Type> klass)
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
