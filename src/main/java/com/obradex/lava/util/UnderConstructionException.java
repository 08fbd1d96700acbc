package com.obradex.lava.util;

/**
 * Thrown with the presumption that an item of functionality is NOT present
 * and UNLIKELY to be implemented in the future.
 * <p>
 * There is a companion to this class, {@link NotImplementedException},
 * which indicates that, while such functionality is NOT yet present, it
 * probably will be.
 */
public class UnderConstructionException extends NotImplementedException
{
    /**
     * Although documented as the opposite case, this is a subclass, so catching
     * NotImplementedException also catches it.
     */
    private static final long serialVersionUID = 0;

    /** [Re-]Construct an <code>UnderConstructionException</code>. */
    public UnderConstructionException()
    {
    }
//========================================================================
    /**
     * [Re-]Construct an <code>UnderConstructionException</code> with the
     * provided message.
     * @param message a description of the exception
     */
    public UnderConstructionException(String message)
    {
        super(message);
    }
//========================================================================
    public UnderConstructionException(String message, Throwable cause)
    {
        super(message, cause);
    }
//========================================================================
    public UnderConstructionException(Throwable cause)
    {
        super(cause);
    }
//========================================================================
}
