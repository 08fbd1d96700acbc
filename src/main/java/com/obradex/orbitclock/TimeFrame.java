/*
 * Provides a shifted clock that runs at the real rate but starts from a chosen current time, and
 * measures seconds on it from a fixed event time.
 */
package com.obradex.orbitclock;

import java.util.Date;

class
	TimeFrame
{

	// FIELDS \\
	// ====== ==

	private final long mMillisShift;
	private final long mEventTime;

	// CONSTRUCTORS \\
	// ============ ==

	TimeFrame (Date iStartTime, Date iCurrentTime)
	{
		mEventTime = iStartTime.getTime ();
		if(iCurrentTime != null)
		{
			long now = System.currentTimeMillis ();
			// The offset is fixed at construction; a null current time means no shift.
			mMillisShift = iCurrentTime.getTime () - now;
		}
		else
		{
			mMillisShift = 0;
		}
	}

	// OPERATIONS \\
	// ========== ==

	double
	getCountdownSeconds ()
	{
		long now = System.currentTimeMillis ();
		long shiftedNow = now + mMillisShift;
		long interval = shiftedNow - mEventTime;
		// Negative before the event: an event at 10,000 ms with a shifted now of 7,500 gives -2.5.
		return interval / 1000.;
	}

	Date
	getShiftedDate ()
	{
		return new Date (getShiftedMillis ());
	}

	long
	getShiftedMillis ()
	{
		return System.currentTimeMillis () + mMillisShift;
	}
}
