/*
 * Sets its value from the switch's own argument, passing null when none is attached, and never
 * takes the following argument.
 */
package com.obradex.clp;

import java.lang.reflect.Method;

class OptionalPropertyApplier extends AbstractApplier implements
		SingleValueApplier {

	OptionalPropertyApplier(Object options, Method setter) {
		super(options, setter);
	}

	@Override
	boolean apply(String value) {
		invoke(value);
		return false;
	}
}
