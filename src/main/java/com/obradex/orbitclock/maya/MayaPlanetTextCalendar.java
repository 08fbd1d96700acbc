/*
 * Formats dates as text by putting the Maya long count and the local clock time into a format
 * string.
 */
package com.obradex.orbitclock.maya;

import com.obradex.lava.util.UnderConstructionException;
import com.obradex.orbitclock.PlanetTextCalendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MayaPlanetTextCalendar implements PlanetTextCalendar {
	private static final String TIME_SUBSTITUTION_FLAG = "%d";
	
	@Override public String getFormat() { throw new UnderConstructionException(); }
	/**
	 * Starts at the bare placeholder, so output is only the date and time until a format is set.
	 */
	private String mFormat = TIME_SUBSTITUTION_FLAG;
	@Override public void setFormat(String format) { mFormat = format; }
	
	@Override public Date parseDate(String string) throws ParseException { throw new UnderConstructionException(); }

	/**
	 * The time part uses the default time zone, as the long count does.
	 */
	private static final DateFormat vTimeFormat = new SimpleDateFormat("HH:mm:ss");
	@Override public String formatDate(Date date) {
		final String timeString = MayaCalendar.toMayaDate(date) + " " + vTimeFormat.format(date);
		// Every %d in the format is replaced, so a format of "Maya %d" becomes "Maya " followed by
		// the long count, a space and the HH:mm:ss time.
		return mFormat.replace(TIME_SUBSTITUTION_FLAG, timeString);
	}
}
