/*
 * Holds one parsed argument: a switch name with its attached value, or a null name for a bare
 * value. A name starting with two dashes marks a long switch, and so does the disabler token.
 */
package com.obradex.clp;

class ParsedSwitch {

	private final String mName;
	private final String mValue;

	String getName() {
		return mName;
	}

	String getValue() {
		return mValue;
	}

	ParsedSwitch(String name, String value) {
		mName = name;
		mValue = value;
	}

	boolean isLongSwitch() {
		if (mName == null)
			return false;
		if (!mName.startsWith(ClpSyntax.LONG_NAME_PREFIX))
			return false;
		return true;
	}
}
