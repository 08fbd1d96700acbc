/*
 * Requires a value joined to the switch or in the very next argument. A switch followed by another
 * switch, or by the end of input, fails in end.
 */
package com.obradex.clp;

import java.lang.reflect.Method;

class RequiredPropertyApplier extends AbstractApplier implements
		SingleValueApplier {

	RequiredPropertyApplier(Object options, Method setter) {
		super(options, setter);
	}

	/**
	 * Set when the switch arrived bare; a later value clears the applier from the parser before
	 * end can run.
	 */
	private boolean mExpecting;

	@Override
	boolean apply(String value) {
		if (value == null) {
			mExpecting = true;
			return true;
		}
		invoke(value);
		return false;
	}

	@Override
	void end() {
		if (mExpecting)
			throw new CommandLineException("Missing argument.");
	}
}
