/*
 * Handles flag options: calls the setter with true and rejects any attached value, such as
 * "--quiet=x".
 */
package com.obradex.clp;

import java.lang.reflect.Method;

class ToggleApplier extends AbstractApplier {

	ToggleApplier(Object options, Method setter) {
		super(options, setter);
	}

	@Override
	boolean apply(String value) {
		if (value != null)
			throw new CommandLineException("Argument given for toggle switch.");
		invoke();
		return false;
	}
}
