/*
 * Converts a date to a Maya long count by counting whole local days from the day fixed as
 * 13.0.0.0.0 and splitting that count into place values. The radices are mixed: 20 kins per winal,
 * 18 winals per tun, then 20 per higher unit. Splitting uses truncating division, so days before
 * the reference come out with negative places. Normalizing carries those back into range after 13
 * baktuns are added.
 */
package com.obradex.orbitclock.maya;

import com.obradex.fig.extra.dev.UnreachableCodeException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MayaCalendar {
	private static final int MILS_PER_KIN = 86400000;
	
	private static final int KINS_PER_WINAL = 20;
	private static final int WINALS_PER_TUN = 18;
	private static final int KINS_PER_TUN = KINS_PER_WINAL * WINALS_PER_TUN;
	private static final int TUNS_PER_KATUN = 20;
	private static final int KINS_PER_KATUN = KINS_PER_TUN * TUNS_PER_KATUN;
	private static final int KATUNS_PER_BAKTUN = 20;
	private static final int KINS_PER_BAKTUN = KINS_PER_KATUN * KATUNS_PER_BAKTUN;
		
	// Date treated as long count 13.0.0.0.0, as local clock time
	private static final long END_OF_WORLD_MILS;
	static {
		// Parsed at midnight UTC and compared with local clock time, so day boundaries follow local
		// midnight in summer and winter alike.
		final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date endDate;
		try {endDate = dateFormat.parse("2012-12-21");} catch (ParseException e) {throw new UnreachableCodeException(e);}
		END_OF_WORLD_MILS = endDate.getTime();
	}
	
	public static MayaDate toMayaDate(Date date) {
		// Adding the zone offset turns the instant into local clock time read as UTC, which
		// matches how the reference date was parsed.
		final long localMils = date.getTime() + TimeZone.getDefault().getOffset(date.getTime());
		// Floor division makes the last millisecond before the reference date fall on day -1, not
		// day 0.
		final MayaDate mayaDate = MayaCalendar.toMayaDate((int)floorDivide(localMils - END_OF_WORLD_MILS, MILS_PER_KIN));
		mayaDate.mBaktun += 13;
		// Example: day -1 splits to 0.0.0.0.-1; once 13 baktuns are added, normalize borrows down
		// through the places to give 12.19.19.17.19.
		normalize(mayaDate);
		return mayaDate;
	}
	
	private static MayaDate toMayaDate(int day) {
		int baktun = day / KINS_PER_BAKTUN;
		day -= baktun * KINS_PER_BAKTUN;
		int katun = day / KINS_PER_KATUN;
		day -= katun * KINS_PER_KATUN;
		int tun = day / KINS_PER_TUN;
		day -= tun * KINS_PER_TUN;
		int winal = day / KINS_PER_WINAL;
		day -= winal * KINS_PER_WINAL;
		
		final MayaDate date = new MayaDate();
		date.mBaktun = baktun;
		date.mKatun = katun;
		date.mTun = tun;
		date.mWinal = winal;
		date.mKin = day;
		return date;
	}
	
	// Division rounding toward negative infinity.
	private static long floorDivide(long num, long denom) {
		if (denom < 0) {return floorDivide(-num,-denom);}
		// Shifting a negative numerator by denom - 1 makes truncating division round down: -1/20
		// gives (-1-20+1)/20 = -1, and -20/20 gives -39/20 = -1.
		if (num < 0) {return (num - denom + 1) / denom;}
		return num / denom;
	}
	
	private static int floorDivide(int num, int denom) {
		if (denom < 0) {return floorDivide(-num,-denom);}
		if (num < 0) {return (num - denom + 1) / denom;}
		return num / denom;
	}
	
	@SuppressWarnings("unused")
	private static MayaDate add(MayaDate date1, MayaDate date2) {
		final MayaDate date = new MayaDate();
		date.mBaktun = date1.mBaktun + date2.mBaktun;
		date.mKatun = date1.mKatun + date2.mKatun;
		date.mTun = date1.mTun + date2.mTun;
		date.mWinal = date1.mWinal + date2.mWinal;
		date.mKin = date1.mKin + date2.mKin;
		normalize(date);
		return date;
	}
	
	/**
	 * Carries each place into the next, from kin upward, leaving kin in 0..19, winal in 0..17, and
	 * tun and katun in 0..19; baktun is left unbounded.
	 */
	private static void normalize(MayaDate date) {
		if (date.mKin >= KINS_PER_WINAL || date.mKin < 0) {
			int diff = floorDivide(date.mKin, KINS_PER_WINAL);
			date.mWinal += diff;
			date.mKin -= diff * KINS_PER_WINAL;
		}
		if (date.mWinal >= WINALS_PER_TUN || date.mWinal < 0) {
			int diff = floorDivide(date.mWinal, WINALS_PER_TUN);
			date.mTun += diff;
			date.mWinal -= diff * WINALS_PER_TUN;
		}
		if (date.mTun >= TUNS_PER_KATUN || date.mTun < 0) {
			int diff = floorDivide(date.mTun, TUNS_PER_KATUN);
			date.mKatun += diff;
			date.mTun -= diff * TUNS_PER_KATUN;
		}
		if (date.mKatun >= KATUNS_PER_BAKTUN || date.mKatun < 0) {
			int diff = floorDivide(date.mKatun, KATUNS_PER_BAKTUN);
			date.mBaktun += diff;
			date.mKatun -= diff * KATUNS_PER_BAKTUN;
		}
	}
}
