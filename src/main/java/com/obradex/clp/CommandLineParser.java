package com.obradex.clp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class CommandLineParser {

	private CommandLineOptionsModel mOptionsModel;

	public CommandLineOptionsModel getOptionsModel() {
		return mOptionsModel;
	}

	public void setOptionsModel(CommandLineOptionsModel optionsModel) {
		mOptionsModel = optionsModel;
	}

	private String[] mArgs;

	public String[] getArgs() {
		if (mArgs == null)
			return null;
		return mArgs.clone();
	}

	public void setArgs(String[] args) {
		if (args == null)
			mArgs = null;
		else
			mArgs = args.clone();
	}

	public CommandLineParser() {
	}

	public CommandLineParser(String[] args,
			CommandLineOptionsModel optionsModel) {
		mArgs = args;
		mOptionsModel = optionsModel;
	}

	private final PrefixMap<AbstractApplier> mAppliers = new PrefixMap<AbstractApplier>();

	private void createAppliers() {
		mAppliers.clear();
		// getMethods sees only public methods. A name used twice keeps whichever method comes
		// last, in no fixed order.
		for (Method method : mOptionsModel.getClass().getMethods()) {
			CommandLineOption annotation = method
					.getAnnotation(CommandLineOption.class);
			if (annotation == null)
				continue;
			AbstractApplier applier = AbstractApplier.create(annotation
					.type(), mOptionsModel, method);
			for (String name : annotation.names())
				mAppliers.put(name, applier);
		}
	}

	/**
	 * Parses the command line arguments into the options model and validates
	 * it.
	 */
	public void parse() {
		if (mArgs == null)
			throw new IllegalStateException("Cannot parse before Args is set.");
		if (mOptionsModel == null)
			throw new IllegalStateException(
					"Cannot parse before OptionsModel is set.");
		createAppliers();

		// Parse the command line!
		ArrayList<String> args = new ArrayList<String>(Arrays.asList(mArgs));
		// Parsing works on copies, so the stored arguments are never consumed.
		SwitchParser parser = new SwitchParser(args);
		AbstractApplier currentApplier = null;

		while (true) {
			ParsedSwitch parsedSwitch = parser.parseSwitch();
			if (parsedSwitch == null)
				break;

			String name = parsedSwitch.getName();
			String value = parsedSwitch.getValue();

			// If we have a new switch, we want to end the current applier and
			// apply the new one.
			if (name != null) {
				// Ending first lets a required property with no value fail before the next switch
				// is looked up.
				if (currentApplier != null)
					currentApplier.end();
				// Names match by unique prefix, so "--verb" finds "--verbose" unless another name
				// shares that prefix. The disabler token matches only the default list itself.
				currentApplier = name.equals(ClpSyntax.SWITCH_DISABLER) ? mAppliers.get(name)
						: mAppliers.lookup(name);
				if (currentApplier == null)
					throw new CommandLineException("Unknown option: " + name);
			}
			// If we have a superfluous parameter, let's look for a default list.
			else if (currentApplier == null) {
				// Bare values with no current applier go to the option named "--", the same token
				// that disables switches.
				currentApplier = mAppliers.get(ClpSyntax.DEFAULT_LIST);
				if (currentApplier == null)
					throw new CommandLineException("Superfluous parameter: "
							+ value);
			}

			// If the switch is long or the applier needs a single value, we
			// give its whole argument (or lack thereof) to it as a single
			// value.
			boolean needed;
			if (parsedSwitch.isLongSwitch()
					|| currentApplier instanceof SingleValueApplier) {
				needed = currentApplier.apply(value);
			}
			// ...otherwise a named short switch gets no value, and anything
			// left after its name is unparsed as further short switches.
			else {
				// For example, "-vq" with a toggle "-v" applies the toggle and pushes "-q" back
				// for the next round.
				if (name != null) {
					needed = currentApplier.apply(null);
					if (value != null)
						parser.unparseShortSwitches(value);
				} else
					needed = currentApplier.apply(value);
			}

			// An applier that returns false takes no more values, so the next bare value goes to
			// the default list.
			if (!needed)
				currentApplier = null;
		}

		// This catches a required property still waiting for its value after the last argument.
		if (currentApplier != null)
			currentApplier.end();

		// Validate.
		mOptionsModel.validate();
	}

	// Convenience.

	public static void parse(String[] args, CommandLineOptionsModel template) {
		new CommandLineParser(args, template).parse();
	}

	public static <ModelType extends CommandLineOptionsModel> ModelType parse(
			String[] args, Class<ModelType> modelType) {
		ModelType optionsModel;
		try {
			// This needs an accessible no-argument constructor, and any failure is wrapped in
			// RuntimeException.
			optionsModel = modelType.newInstance();
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}

		parse(args, optionsModel);

		return optionsModel;
	}
}
