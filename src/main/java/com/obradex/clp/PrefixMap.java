/*
 * Sorted string map whose lookup accepts an exact key or any prefix that begins exactly one key.
 */
package com.obradex.clp;

import java.util.TreeMap;

class PrefixMap<ValueType> extends TreeMap<String, ValueType> {
	private static final long serialVersionUID = 1L;

	public ValueType lookup(Object prefix_) {
		String prefix = prefix_.toString();

		if (isEmpty())
			return null;

		// If there's a direct match, return it.
		ValueType directMatch = get(prefix);
		if (directMatch != null)
			return directMatch;

		// If not, check if there's only one.
		String lower = floorKey(prefix);
		String match;
		if (lower == null) {
			match = firstKey();
			if (match == null)
				return null;
		} else {
			match = higherKey(lower);
			if (match == null)
				return null;
		}

		if (!match.startsWith(prefix))
			return null;

		String upper = higherKey(match);
		if (upper != null && upper.startsWith(prefix))
			return null;
		return get(match);
	}
}
