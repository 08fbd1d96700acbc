/*
 * Token spellings; the same two-dash token starts long names, disables switches and keys the
 * default list.
 */
package com.obradex.clp;

class ClpSyntax {
	public static final String SHORT_NAME_PREFIX = "-";
	public static final String LONG_NAME_PREFIX = "--";
	public static final String NAME_VALUE_SEPARATOR = "=";
	public static final String SWITCH_DISABLER = "--";
	public static final String DEFAULT_LIST = "--";
}
