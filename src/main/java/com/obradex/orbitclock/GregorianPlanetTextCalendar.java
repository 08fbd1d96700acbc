/*
 * Converts dates to and from text with a SimpleDateFormat pattern, defaulting to year-month-day
 * with 24-hour time; setFormat replaces the pattern, and getFormat throws
 * UnderConstructionException.
 */
package com.obradex.orbitclock;

import com.obradex.lava.util.UnderConstructionException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GregorianPlanetTextCalendar
implements PlanetTextCalendar
{
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public String getFormat()
    {
        throw new UnderConstructionException();
    }

    public void setFormat(String fmt)
    {
        // An invalid pattern throws IllegalArgumentException before assignment and keeps the old
        // format.
        mDateFormat = new SimpleDateFormat(fmt);
    }

    public Date parseDate(String s)
    throws ParseException
    {
        return mDateFormat.parse(s);
    }

    public String formatDate(Date date)
    {
        return mDateFormat.format(date);
    }
}
