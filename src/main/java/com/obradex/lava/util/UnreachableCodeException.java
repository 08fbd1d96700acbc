/*
 * Unchecked exception thrown where control should never arrive, such as after a switch over every
 * SmallSet mode or in a constructor barring instantiation.
 */
package com.obradex.lava.util;

public class UnreachableCodeException extends RuntimeException
{
    private static final long serialVersionUID = 0;

    public UnreachableCodeException()
    {
    }
//========================================================================
    public UnreachableCodeException(String message)
    {
        super(message);
    }
//========================================================================
}
