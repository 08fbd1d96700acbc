/*
 * Base for objects that feed command line values into one annotated setter of an options object
 * through reflection. The parser calls apply for each value sent to an applier. It calls end when
 * a new switch arrives or the arguments run out, and subclasses map values onto calls to invoke.
 */
package com.obradex.clp;

import com.obradex.lava.util.UnderConstructionException;
import com.obradex.lava.util.UnreachableCodeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class AbstractApplier {

	final Object mOptions;
	final Method mSetter;

	AbstractApplier(Object options, Method setter) {
		mOptions = options;
		mSetter = setter;
	}

	/**
	 * Picks the subclass for the option's type; the final throw runs only for a type with no case
	 * here.
	 */
	static AbstractApplier create(CommandLineOptionType type,
			Object options, Method setter) {
		switch (type) {
		case TOGGLE:
			return new ToggleApplier(options, setter);
		case OPTIONAL_PROPERTY:
			return new OptionalPropertyApplier(options, setter);
		case REQUIRED_PROPERTY:
			return new RequiredPropertyApplier(options, setter);
		case LIST:
			return new ListApplier(options, setter);
		}
		throw new UnreachableCodeException();
	}

	/**
	 * Returns true while the applier wants more bare arguments; false makes the parser stop
	 * routing them here.
	 */
	abstract boolean apply(String value);

	void end() {
	}

	/**
	 * Passes true, so this form suits a setter taking one boolean; reflection failures become
	 * CommandLineException.
	 */
	void invoke() {
		try {
			mSetter.invoke(mOptions, true);
		} catch (InvocationTargetException exception) {
			throw new CommandLineException(exception);
		} catch (IllegalAccessException exception) {
			throw new CommandLineException(exception);
		}
	}

	void invoke(String parameter) {
		Class<?>[] parameterTypes = mSetter.getParameterTypes();
		if (parameterTypes.length != 1)
			throw new UnderConstructionException(
					"Multiple setter arguments aren't supported (yet).");

		Object realParameter = null;
		if (parameter != null) {
			Class<?> parameterType = parameterTypes[0];
			// A null result means the text did not convert, e.g. "abc" for an int, and is reported
			// as an illegal argument.
			realParameter = ValueParser.parseValue(parameter, parameterType);

			if (realParameter == null)
				throw new CommandLineException("Illegal argument: " + parameter
						+ " (" + parameterType.getSimpleName() + " required)");
		}

		try {
			mSetter.invoke(mOptions, realParameter);
		} catch (InvocationTargetException exception) {
			throw new CommandLineException(exception);
		} catch (IllegalAccessException exception) {
			throw new CommandLineException(exception);
		}
	}
}
