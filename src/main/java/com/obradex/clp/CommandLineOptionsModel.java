package com.obradex.clp;

/**
 * Values reach the model only through its public annotated setters.
 */
public interface CommandLineOptionsModel {
	/**
	 * Validates the options model. This method should verify that the model is
	 * in a consistent (usable) state. It should usually only throw
	 * {@link CommandLineException}, since the model is parsed from the command
	 * line arguments.
	 */
	void validate();
}
