/*
 * Holds the command-line settings for the orbit clock: calendars for reading and writing times,
 * the alignment and current times, orbit and drawing sizes, extra alignment times and the
 * interpolation class. The annotated setters take option text. Those that parse times go through
 * the input calendar, so whatever input format is in force when they run decides how the text is
 * read. Both calendars are created lazily as Gregorian on first use, and the format setters change
 * whichever calendar object is current at that moment. Unset values fall back to field defaults,
 * except the current time and the extra alignment times, which stay null.
 */
package com.obradex.orbitclock;

import com.obradex.clp.CommandLineException;
import com.obradex.clp.CommandLineOption;
import com.obradex.clp.CommandLineOptionType;
import com.obradex.clp.CommandLineOptionsModel;
import com.obradex.orbitclock.maya.MayaPlanetTextCalendar;

import java.awt.Font;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

public class
	OrbitClockOptions
	implements
		CommandLineOptionsModel
{
	// FIELDS \\
	// ====== ==

	private PlanetTextCalendar mInputCalendar;
	private PlanetTextCalendar mOutputCalendar;
	private Date mAlignmentTime;
	private Date mCurrentTime;

	// PROPERTIES \\
	// ========== ==

	public PlanetTextCalendar
	getInputCalendar ()
	{
		// Created on first access, so setInputFormat and the time parsers have a calendar to work
		// on even if none was set.
		if(mInputCalendar == null)
		{
			mInputCalendar = new GregorianPlanetTextCalendar ();
		}
		return mInputCalendar;
	}

	public void
	setInputCalendar (PlanetTextCalendar iCalendar)
	{
		mInputCalendar = iCalendar;
	}

	String
	getInputFormat ()
	{
		return getInputCalendar ().getFormat ();
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--InputFormat", "--if", "-i" }
	)
	public void
	setInputFormat (String iFormat)
	{
		// Changes the format on whichever input calendar is current, creating a Gregorian one if
		// none exists yet.
		getInputCalendar ().setFormat (iFormat);
	}

	public PlanetTextCalendar
	getOutputCalendar ()
	{
		if(mOutputCalendar == null)
		{
			mOutputCalendar = new GregorianPlanetTextCalendar ();
		}
		return mOutputCalendar;
	}

	public void
	setOutputCalendar (PlanetTextCalendar iOutputCalendar)
	{
		mOutputCalendar = iOutputCalendar;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--OutputCalendar", "--oc" }
	)
	public void
	setOutputCalendar (String iName)
	{
		// Only the first character counts, case-insensitively: "maya" or "M" select the Maya
		// calendar. Any other name, or an empty one, leaves the current output calendar unchanged
		// without error.
		if(iName.length () > 0)
		{
			char first = iName.charAt (0);
			first = Character.toUpperCase (first);
			if(first == 'M')
			{
				// Replaces the calendar object, so an output format set earlier on the previous
				// calendar does not carry over.
				setOutputCalendar (new MayaPlanetTextCalendar ());
			}
		}
	}

	String
	getOutputFormat ()
	{
		return getOutputCalendar ().getFormat ();
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--OutputFormat", "--of", "-o" }
	)
	public void
	setOutputFormat (String iFormat)
	{
		getOutputCalendar ().setFormat (iFormat);
	}

	protected Date
	getDefaultAlignmentTime ()
	{
		// The default is midnight at the start of the first day of next year in the default time
		// zone: the current year is read, then a calendar is built for year + 1, month 0, day 1.
		Calendar gregorianCalendar = new GregorianCalendar ();
		int year = gregorianCalendar.get (Calendar.YEAR);
		gregorianCalendar = new GregorianCalendar (year + 1, 0, 1);
		return gregorianCalendar.getTime ();
	}

	Date
	getAlignmentTime ()
	{
		// The default is recomputed on each call rather than stored in the field.
		if(mAlignmentTime == null)
		{
			return getDefaultAlignmentTime ();
		}
		return mAlignmentTime;
	}

	private void
	setAlignmentTime (Date iAlignmentTime)
	{
		mAlignmentTime = iAlignmentTime;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--AlignmentTime", "--at", "-a" }
	)
	public void
	setAlignmentTime (String iAlignmentTimeText)
	{
		try
		{
			// Parsed with the input calendar as it stands when this option is applied; a
			// ParseException is rethrown wrapped in a CommandLineException.
			PlanetTextCalendar calendar = getInputCalendar ();
			Date time = calendar.parseDate (iAlignmentTimeText);
			setAlignmentTime (time);
		}
		catch (ParseException e)
		{
			throw new CommandLineException (e);
		}
	}

	Date
	getCurrentTime ()
	{
		// Null unless --CurrentTime was given; TimeFrame treats null as no shift from the system
		// clock.
		return mCurrentTime;
	}

	private void
	setCurrentTime (Date iCurrentTime)
	{
		mCurrentTime = iCurrentTime;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--CurrentTime", "--ct", "-n" }
	)
	public void
	setCurrentTime (String iCurrentTimeText)
	{
		try
		{
			PlanetTextCalendar calendar = getInputCalendar ();
			Date time = calendar.parseDate (iCurrentTimeText);
			setCurrentTime (time);
		}
		catch (ParseException e)
		{
			throw new CommandLineException (e);
		}
	}

	private float mInnerOrbitPeriod = 5.5F;

	public float
	getInnerOrbitPeriod ()
	{
		return mInnerOrbitPeriod;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--InnerOrbitPeriod", "--iop", "-y" }
	)
	public void
	setInnerOrbitPeriod (float iInnerOrbitPeriod)
	{
		// Zero and negative periods are rejected.
		if(iInnerOrbitPeriod <= 0)
		{
			throw new CommandLineException ("Inner period must be positive.");
		}
		mInnerOrbitPeriod = iInnerOrbitPeriod;
	}


	private Font mFont = Font.decode ("SansSerif");

	public Font
	getFont ()
	{
		return mFont;
	}

	private void
	setFont (Font iFont)
	{
		mFont = iFont;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--Font", "-f" }
	)
	public void
	setFont (String iFontName)
	{
		// Font.decode accepts a family name, optionally followed by style and size parts.
		Font font = Font.decode (iFontName);
		setFont (font);
	}

	private float mSunRadius = 100;

	float
	getSunRadius ()
	{
		return mSunRadius;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--SunRadius", "--sr", "-R" }
	)
	public void
	setSunRadius (float iSunR)
	{
		mSunRadius = iSunR;
	}

	private float mPlanetRadius = 50;

	float
	getPlanetRadius ()
	{
		return mPlanetRadius;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--PlanetRadius", "--pr", "-r" }
	)
	public void
	setPlanetRadius (float iPlanetR)
	{
		mPlanetRadius = iPlanetR;
	}

	private float mInnerOrbitRadius = 200;

	float
	getInnerOrbitRadius ()
	{
		return mInnerOrbitRadius;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--InnerOrbitRadius", "--ior" }
	)
	public void
	setInnerOrbitRadius (float iInnerOrbitR)
	{
		mInnerOrbitRadius = iInnerOrbitR;
	}

	private float mPlanetSpacing = 100;

	float
	getPlanetSpacing ()
	{
		return mPlanetSpacing;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--PlanetSpacing", "--ps" }
	)
	public void
	setPlanetSpacing (float iPlanetSpacing)
	{
		mPlanetSpacing = iPlanetSpacing;
	}

	/**
	 * Stays null until the first extra time is added, and the panel takes null to mean a plain
	 * orbit with one alignment. Being a HashSet, it drops equal dates and keeps no order.
	 */
	private Set<Date> mAdditionalAlignmentTimes;

	Set<Date>
	getAdditionalAlignmentTimes ()
	{
		return mAdditionalAlignmentTimes;
	}

	private void
	addAdditionalAlignmentTime (Date iDate)
	{
		if(iDate == null)
		{
			throw new NullPointerException ("iDate");
		}
		if(mAdditionalAlignmentTimes == null)
		{
			mAdditionalAlignmentTimes = new HashSet<Date> ();
		}
		mAdditionalAlignmentTimes.add (iDate);
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.LIST,
		names = { "--AdditionalAlignmentTimes", "--aat" }
	)
	public void
	addAdditionalAlignmentTime (String iAlignmentTimeText)
	{
		// A LIST option: each value is parsed with the input calendar and added on its own.
		try
		{
			PlanetTextCalendar calendar = getInputCalendar ();
			Date time = calendar.parseDate (iAlignmentTimeText);
			addAdditionalAlignmentTime (time);
		}
		catch (ParseException e)
		{
			throw new CommandLineException (e);
		}

	}

	/**
	 * Polar interpolation is used unless --mai c is given.
	 */
	private Class<? extends MultipleAlignmentCircularOrbit> mMultipleAlignmentInterpolation = PolarInterpolationMaco.class;

	public Class<? extends MultipleAlignmentCircularOrbit>
	getMultipleAlignmentInterpolation ()
	{
		return mMultipleAlignmentInterpolation;
	}

	private void
	setMultipleAlignmentInterpolation (Class<? extends MultipleAlignmentCircularOrbit> iInterpolation)
	{
		mMultipleAlignmentInterpolation = iInterpolation;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.REQUIRED_PROPERTY,
		names = { "--MultipleAlignmentInterpolation", "--mai" }
	)
	public void
	setMultipleAlignmentInterpolation (char iType)
	{
		// Case-sensitive: only lowercase 'c' and 'p' are accepted.
		switch (iType)
		{
			case 'c':
			{
				setMultipleAlignmentInterpolation (CartesianInterpolationMaco.class);
				break;
			}
			case 'p':
			{
				setMultipleAlignmentInterpolation (PolarInterpolationMaco.class);
				break;
			}
			default:
			{
				throw new CommandLineException ("'" + iType + "' does not indicate a known interpolation method.");
			}
		}
	}

	private boolean mHelp;

	boolean
	getHelp ()
	{
		return mHelp;
	}

	@CommandLineOption
	(
		type = CommandLineOptionType.TOGGLE,
		names = { "--help" }
	)
	public void
	setHelp (boolean iV)
	{
		mHelp = iV;
	}

	// OPERATIONS \\
	// ========== ==

	@Override
	public void
	validate ()
	{
		// do nothing.
	}
}
