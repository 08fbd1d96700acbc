/*
 * Signals bad command line input; as an IllegalArgumentException it needs no throws clause.
 */
package com.obradex.clp;

public class CommandLineException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public CommandLineException(Throwable cause) {
		super(cause);
	}

	public CommandLineException(String message) {
		super(message);
	}
}
