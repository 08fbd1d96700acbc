package com.obradex.lava.util;

/**
 * Thrown with the presumption that an item of functionality is not yet
 * implemented and that intention is to implement it - eventually.
 * <p>
 * There is a companion to this class, {@link UnderConstructionException},
 * which indicates that, while such functionality is NOT yet present, it
 * probably never will be.
 */
public class NotImplementedException extends RuntimeException
{
    /**
     * The trace methods print a stack trace without throwing, so execution continues.
     */
    private static final long serialVersionUID = 0;

    /** [Re-]Construct an <code>NotImplementedException</code>. */
    public NotImplementedException()
    {
    }
//========================================================================
    /**
     * [Re-]Construct an <code>NotImplementedException</code> with the
     * provided message.
     * @param message a description of the exception
     */
    public NotImplementedException(String message)
    {
        super(message);
    }
//========================================================================
    public NotImplementedException(String message, Throwable cause)
    {
        super(message, cause);
    }
//========================================================================
    public NotImplementedException(Throwable cause)
    {
        super(cause);
    }
//========================================================================
    /**
     * Print a description of the current location on <code>stderr</code>.
     * <p>
     * Development trick: call this method in those places marked with TODO.
     * @param TODO description of what needs to be completed here
     */
    public static void trace(String TODO)
    {
        // Builds the exception only to print the caller's stack trace; nothing is thrown.
        new NotImplementedException(TODO).printStackTrace();
    }
//========================================================================
    /**
     * Print a description of the current location on <code>stderr</code>.
     * <p>
     * Development trick: call this method in those places marked with TODO.
     */
    public static void trace()
    {
        new NotImplementedException().printStackTrace();
    }
//========================================================================
}
