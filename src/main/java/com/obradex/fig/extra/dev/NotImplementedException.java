package com.obradex.fig.extra.dev;

/**
 * Thrown with the presumption that an item of functionality is not yet
 * implemented and that intention is to implement it - eventually.
 */
public class NotImplementedException extends RuntimeException
{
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
        // The message is what a stack trace shows as the detail text.
        super(message);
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
        // The exception is built only to print a stack trace that points at the caller; it is
        // never thrown, so execution goes on.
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
        // Same as the other overload, with no detail text in the trace.
        new NotImplementedException().printStackTrace();
    }
//========================================================================
}
