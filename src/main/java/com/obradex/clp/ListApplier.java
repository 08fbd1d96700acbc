/*
 * Feeds every value after its switch to the setter, one call per value, and stays active until the
 * next switch arrives.
 */
package com.obradex.clp;

import java.lang.reflect.Method;

class ListApplier extends AbstractApplier {

	ListApplier(Object options, Method setter) {
		super(options, setter);
	}

	private int mCount = 0;

	@Override
	boolean apply(String parameter) {
		if (parameter != null) {
			invoke(parameter);
			++mCount;
		}
		return true;
	}

	@Override
	void end() {
	}
}
