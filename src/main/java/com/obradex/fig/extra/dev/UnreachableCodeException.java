/*
 * Unchecked exception that marks a point control should never reach; it can be built empty, with a
 * message, or wrapping a cause.
 */
package com.obradex.fig.extra.dev;

public class UnreachableCodeException extends RuntimeException
{
  public UnreachableCodeException()
  {
  }
//========================================================================
  public UnreachableCodeException(String message)
  {
    super(message);
  }
//========================================================================
  public UnreachableCodeException(Throwable cause)
  {
    super(cause);
  }
//========================================================================
}
