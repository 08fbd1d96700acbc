/*
 * Tests the command-line parser against a small enum-valued options model defined here and against
 * OrbitClockOptions. The tests cover how annotated enum constants are matched by their
 * command-line names, and which argument lists end in a CommandLineException.
 */
package com.obradex.clp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.obradex.orbitclock.OrbitClockOptions;

import java.util.Arrays;

import org.junit.Test;

public class CommandLineParserTest {

	/**
	 * A minimal options model with one required enum property, so value matching and
	 * leftover-argument handling can be checked in isolation.
	 */
	public static class ShadeOptions implements CommandLineOptionsModel {

		public enum Shade {
			@CommandLineValue(names = { "light" })
			LIGHT,
			@CommandLineValue(names = { "dark", "black" })
			DARK
		}

		Shade mShade;

		@CommandLineOption(type = CommandLineOptionType.REQUIRED_PROPERTY, names = { "--shade" })
		public void setShade(Shade shade) {
			mShade = shade;
		}

		/**
		 * Empty, so every value the parser sets is accepted.
		 */
		public void validate() {
		}
	}

	@Test
	public void enumValuesAreFoundByTheirCommandLineNames() {
		ShadeOptions options = new ShadeOptions();
		// "bl" is only the start of "black", one of DARK's two listed names, and is expected to
		// select DARK.
		CommandLineParser.parse(new String[] { "--shade", "bl" }, options);
		assertEquals(ShadeOptions.Shade.DARK, options.mShade);

		// Once constants are annotated, their own names no longer match.
		CommandLineException exception = assertThrows(CommandLineException.class,
				() -> CommandLineParser.parse(new String[] { "--shade", "DARK" }, new ShadeOptions()));
		assertEquals("Illegal argument: DARK (Shade required)", exception.getMessage());
	}

	@Test
	public void badCommandLinesAreRejected() {
		// Each line is expected to fail: an unknown option, an option lacking its value, a
		// non-numeric value, a value attached with "=", an unaccepted --mai value, a "0" for --iop
		// and an unparsable date for -a.
		String[][] commandLines = {
				{ "--NoSuchOption" },
				{ "--SunRadius" },
				{ "--SunRadius", "big" },
				{ "--help=yes" },
				{ "--mai", "x" },
				{ "--iop", "0" },
				{ "-a", "not a date" },
		};
		for (String[] args : commandLines) {
			// The arguments serve as the assertion message, so a failure names the offending
			// command line.
			assertThrows(Arrays.toString(args), CommandLineException.class,
					() -> CommandLineParser.parse(args, OrbitClockOptions.class));
		}
		// With a single long option and no default list, neither a stray value nor "--" may reach it.
		CommandLineException exception = assertThrows(CommandLineException.class,
				() -> CommandLineParser.parse(new String[] { "--shade", "dark", "light" }, new ShadeOptions()));
		assertEquals("Superfluous parameter: light", exception.getMessage());
		// "--" is expected to be refused here rather than to pass "dark" on as a plain value.
		assertThrows(CommandLineException.class,
				() -> CommandLineParser.parse(new String[] { "--", "dark" }, new ShadeOptions()));
	}
}
