/*
 * Selects the applier: a flag, a value that may be absent, a value that must follow, or repeated
 * values.
 */
package com.obradex.clp;

public enum CommandLineOptionType {
	TOGGLE, OPTIONAL_PROPERTY, REQUIRED_PROPERTY, LIST
}
