/*
 * Converts argument text to a setter's parameter type: booleans from fixed word lists, integers
 * through decode, floats, characters, strings, files and enums. A null result marks text that
 * could not be converted, which the caller reports as an illegal argument. Unsupported types throw
 * instead.
 */
package com.obradex.clp;

import com.obradex.lava.util.UnreachableCodeException;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Tries to convert textual command line arguments to values.
 */
class ValueParser {

	private static String[] gFalseStrings = new String[] { "false", "f", "no",
			"n", "0" };
	private static String[] gTrueStrings = new String[] { "true", "t", "yes",
			"y", "1" };

	static {
		// The binarySearch calls below need sorted arrays.
		Arrays.sort(gFalseStrings);
		Arrays.sort(gTrueStrings);
	}

	/**
	 * Lower-cases first, so "YES" counts as true; text in neither list returns null.
	 */
	static Boolean parseBoolean(String text) {
		text = text.toLowerCase();
		if (Arrays.binarySearch(gTrueStrings, text) >= 0)
			return true;
		else if (Arrays.binarySearch(gFalseStrings, text) >= 0)
			return false;
		else
			return null;
	}

	@SuppressWarnings("unchecked")
	static <Type> Type parseValue(String value, Class<Type> valueClass) {
		// Convert to parameter type.
		if (valueClass == boolean.class || valueClass == Boolean.class)
			return (Type) parseBoolean(value);
		// A length other than one throws instead of returning null, so it bypasses the caller's
		// illegal-argument message.
		if (valueClass == char.class || valueClass == Character.class) {
			if (value.length() != 1)
				throw new IllegalArgumentException();
			return (Type) ((Character) value.charAt(0));
		}
		// Decode accepts a sign and the 0x, # and leading-zero octal forms, e.g. "0x10" gives 16;
		// malformed or out-of-range text ends as null.
		try {
			if (valueClass == byte.class || valueClass == Byte.class)
				return (Type) Byte.decode(value);
			if (valueClass == short.class || valueClass == Short.class)
				return (Type) Short.decode(value);
			if (valueClass == int.class || valueClass == Integer.class)
				return (Type) Integer.decode(value);
			if (valueClass == long.class || valueClass == Long.class)
				return (Type) Long.decode(value);

			if (valueClass == float.class || valueClass == Float.class)
				return (Type) ((Float) Float.parseFloat(value));
			if (valueClass == double.class || valueClass == Double.class)
				return (Type) ((Double) Double.parseDouble(value));
		} catch (NumberFormatException exception) {
			return null;
		}

		if (valueClass == String.class)
			return (Type) value;
		else if (valueClass == File.class)
			return (Type) new File(value);
		else if (valueClass.isEnum())
			return (Type) parseEnum((Class) valueClass, value);

		throw new UnsupportedOperationException(
				"String convertion to type " + valueClass
						+ " is not supported.");
	}

	/**
	 * Builds a prefix lookup from CommandLineValue names, or from constant names when no constant
	 * is annotated. Once any constant is annotated, unannotated ones cannot match. Matching is
	 * case-sensitive: with constants FAST and FINE, "FA" gives FAST but "F" gives null.
	 */
	static <EnumType extends Enum<EnumType>> EnumType parseEnum(
			Class<EnumType> enumClass, String value) {
		try {
			// Let's build up a nice lookup, for when a command line value is
			// parsed.
			PrefixMap<EnumType> lookup = new PrefixMap<EnumType>();
			for (EnumType enumValue : enumClass.getEnumConstants()) {
				Field enumField = enumClass.getField(enumValue.name());
				CommandLineValue valueOptionAnnotation = enumField
						.getAnnotation(CommandLineValue.class);
				if (valueOptionAnnotation == null)
					continue;

				for (String enumValueName : valueOptionAnnotation.names())
					lookup.put(enumValueName, enumValue);
			}
			// If there were none in the map yet, also create them from the
			// actual enum value names.
			if (lookup.isEmpty())
				for (EnumType enumValue : enumClass.getEnumConstants())
					lookup.put(enumValue.name(), enumValue);

			return lookup.lookup(value);
		} catch (NoSuchFieldException exception) {
			// This should never happen, since we're looping through the
			// values, but let's handle it here anyway.
			throw new UnreachableCodeException();
		}
	}
}
