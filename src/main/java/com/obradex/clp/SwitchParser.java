/*
 * Splits raw arguments into name and value pairs one at a time, consuming from the front of its
 * own copy of the list. After the lone disabler token, every remaining argument comes back as a
 * bare value. The parser can push leftover short switch letters back so they are read next.
 */
package com.obradex.clp;

import java.util.ArrayList;
import java.util.List;

class SwitchParser {

	public final List<String> mArgs;

	SwitchParser(List<String> args) {
		mArgs = new ArrayList<String>(args);
	}

	private boolean mSwitchesEnabled = true;

	ParsedSwitch parseSwitch() {
		if (mArgs.isEmpty())
			return null;

		String arg = mArgs.remove(0);
		String name;
		String value;

		if (!mSwitchesEnabled) {
			name = null;
			value = arg;
		} else if (arg.equals(ClpSyntax.SWITCH_DISABLER)) {
			mSwitchesEnabled = false;
			name = ClpSyntax.SWITCH_DISABLER;
			value = null;
		} else if (arg.startsWith(ClpSyntax.LONG_NAME_PREFIX)) {
			// Splits at the first separator, so "--opt=a=b" gives value "a=b" and "--opt=" gives
			// an empty, non-null value.
			int index = arg.indexOf(ClpSyntax.NAME_VALUE_SEPARATOR);
			if (index < 0) {
				name = arg;
				value = null;
			} else {
				name = arg.substring(0, index);
				value = arg.substring(index
						+ ClpSyntax.NAME_VALUE_SEPARATOR.length());
			}
		} else if (arg.startsWith(ClpSyntax.SHORT_NAME_PREFIX)
				&& !arg.equals(ClpSyntax.SHORT_NAME_PREFIX)) {
			// Takes the dash plus one letter as the name, so "-abc" gives name "-a" and value
			// "bc"; a lone "-" falls through as a bare value.
			name = arg.substring(0,
					ClpSyntax.SHORT_NAME_PREFIX.length() + 1);
			String valueString = arg.substring(name.length());
			value = (valueString.isEmpty() ? null : valueString);
		} else {
			name = null;
			value = arg;
		}

		return new ParsedSwitch(name, value);
	}

	/**
	 * Rejects leftovers that start with a dash, as in "-a-b", and pushes the rest back as a dash
	 * plus the value.
	 */
	void unparseShortSwitches(String value) {
		if (value.startsWith(ClpSyntax.SHORT_NAME_PREFIX))
			throw new CommandLineException("Invalid short switch: "
					+ ClpSyntax.SHORT_NAME_PREFIX + value);
		String arg = ClpSyntax.SHORT_NAME_PREFIX + value;
		mArgs.add(0, arg);
	}
}
