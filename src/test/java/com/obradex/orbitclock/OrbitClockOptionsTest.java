/*
 * Tests the orbit clock's options. It covers --help printing a pointer to the documentation
 * instead of showing the frame, a Maya output calendar formatting a date, and the Maya long count
 * at its epoch, just before it and across summer time.
 */
package com.obradex.orbitclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obradex.orbitclock.maya.MayaCalendar;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class OrbitClockOptionsTest {

	@Test
	public void helpPointsToTheDocumentationWithoutOpeningAWindow() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures standard output; the finally block restores it so later tests print normally.
		System.setOut(new PrintStream(printed, true));
		try {
			// Headless, opening a window would throw.
			OrbitClockFrame.main(new String[] { "--help" });
		} finally {
			System.setOut(out);
		}
		assertEquals("Refer to the included HTML documentation.", printed.toString().trim());
		assertTrue(OrbitClockPanelTest.parse("--help").getHelp());
	}

	@Test
	public void mayaOutputFormatShowsTheLongCountAndTime() throws Exception {
		OrbitClockOptions options = OrbitClockPanelTest.parse("--oc", "maya", "--of", "LC %d");
		Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2012-12-21 12:30:00");
		// The format's %d is expected to become the long count followed by the time of day.
		assertEquals("LC 13.00.00.00.00 12:30:00", options.getOutputCalendar().formatDate(date));
	}

	@Test
	public void mayaLongCountCarriesIntoTheDayBefore() throws Exception {
		Date epoch = new SimpleDateFormat("yyyy-MM-dd").parse("2012-12-21");
		assertEquals("13.00.00.00.00", MayaCalendar.toMayaDate(epoch).toString());
		// One millisecond earlier, the date carries back through every place, leaving each lower
		// place at its maximum: 19, except 17 in the fourth place.
		assertEquals("12.19.19.17.19", MayaCalendar.toMayaDate(new Date(epoch.getTime() - 1)).toString());

		// Just after midnight in summer time, 192 days on.
		TimeZone zone = TimeZone.getDefault();
		// At 00:30 in Berlin summer time, UTC is still on the previous day; 9·20 + 12 = 192 shows
		// that the day is counted by local date.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try {
			Date summer = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2013-07-01 00:30");
			assertEquals("13.00.00.09.12", MayaCalendar.toMayaDate(summer).toString());
		} finally {
			// Restores the default zone so other tests keep their own.
			TimeZone.setDefault(zone);
		}
	}
}
