/*
 * Converts dates to and from text in a settable format; parseDate reports unreadable text with
 * ParseException.
 */
package com.obradex.orbitclock;

import java.text.ParseException;
import java.util.Date;

public interface
	PlanetTextCalendar
{
	// OPERATIONS \\
	// ========== ==

	public String
	getFormat ();

	public void
	setFormat (String iNewFormat);

	public Date
	parseDate (String iText)
		throws
			ParseException;

	public String
	formatDate (Date iDate);
}
