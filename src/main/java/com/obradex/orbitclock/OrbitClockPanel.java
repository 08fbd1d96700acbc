/*
 * Builds and animates the clock: a sun at the origin and one planet per character of the formatted
 * time, on orbits spaced outward from the inner radius. Every planet shares one TimeFrame built
 * from the options, and UpdateTimeFiber sets each planet's character once a second. start creates
 * a FiberScheduler, registers the fiber of each planet plus the update fiber, then starts it. stop
 * interrupts the scheduler and drops it, so a later start builds a new one.
 */
package com.obradex.orbitclock;

import com.obradex.fig.awt.FigJPanel;
import com.obradex.fig.core.Figure;
import com.obradex.fig.core.doodle.ShapeDoodle;
import com.obradex.orbitclock.fiber.Fiber;
import com.obradex.orbitclock.fiber.FiberScheduler;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class
	OrbitClockPanel
	extends
	FigJPanel
{
	// CONSTANTS \\
	// ========= ==

	private static final long serialVersionUID = 1L;
	private static final long SECOND_MILLIS = 1000;

	// FIELDS \\
	// ====== ==

	private TimeFrame mTimeFrame;
	private OrbitClockOptions mOptions;
	private List<Planet> mPlanets = new ArrayList<Planet> ();
	protected Figure mSolarSystem = new Figure ();

	private FiberScheduler mFiberScheduler;

	// CONSTRUCTORS \\
	// ============ ==

	public
	OrbitClockPanel (OrbitClockOptions iOptions)
	{
		super (true);
		mOptions = iOptions;
		final Date startTime = iOptions.getAlignmentTime ();
		final Date currentTime = iOptions.getCurrentTime ();
		// The time frame must exist before addSunAndPlanets, because each planet is handed it and
		// positions itself immediately.
		mTimeFrame = new TimeFrame (startTime, currentTime);
		setBackground (Color.black);
		getFigureViewManager ().setFigure (mSolarSystem);
		addSunAndPlanets ();
	}

	// OPERATIONS \\
	// ========== ==

	private void
	addSunAndPlanets ()
	{
		final float sunRadius = mOptions.getSunRadius ();
		Shape sunShape = new Ellipse2D.Float (-sunRadius, -sunRadius, sunRadius * 2, sunRadius * 2);
		ShapeDoodle sun = new ShapeDoodle (sunShape);
		sun.setFillPaint (Color.yellow);
		mSolarSystem.add (sun);
		// The planet count is fixed here from the length of the current time in the output
		// calendar. step later reads one character per planet, so the output text must never be
		// shorter than this.
		final String currentTimeText = mOptions.getOutputCalendar ().formatDate (new Date ());
		// This orbit only serves to report a scale once the inner radius and period are set; that
		// scale is then given to every planet's orbit.
		final CircularOrbit initialOrbit = new DefaultCircularOrbit ();

		final float innerOrbitRadius = mOptions.getInnerOrbitRadius ();
		initialOrbit.setRadius (innerOrbitRadius);
		initialOrbit.setPeriod (mOptions.getInnerOrbitPeriod ());
		final float initialScale = initialOrbit.getScale ();
		final float planetSpacing = mOptions.getPlanetSpacing ();
		// Walks from the last index down, so mPlanets[0] sits on the outermost orbit and takes the
		// first character. With 8 characters, radius 200 and spacing 100, the first planet gets
		// 900 and the last gets 200.
		for(int i = currentTimeText.length () - 1; i >= 0; --i)
		{
			float orbitRadius = innerOrbitRadius + i * planetSpacing;
			Planet planet = getPlanet (orbitRadius, initialScale, mSolarSystem);
			mPlanets.add (planet);
			mSolarSystem.add (planet);
		}
	}

	private Planet
	getPlanet (float iPlanetOrbitRadius, float iPlanetOrbitScale, Figure iFigure)
	{
		final float planetRadius = mOptions.getPlanetRadius ();
		final String fontFamilyName = mOptions.getFont ().getFontName ();
		Planet planet = new Planet (planetRadius, fontFamilyName, iFigure);
		CircularOrbit orbit;
		Set<Date> alignmentTimes = mOptions.getAdditionalAlignmentTimes ();
		// Null means no extra alignment times were given, so a default orbit is used.
		if(alignmentTimes == null)
		{
			orbit = new DefaultCircularOrbit ();
		}
		else
		{
			Class<? extends MultipleAlignmentCircularOrbit> orbitType = mOptions.getMultipleAlignmentInterpolation ();
			MultipleAlignmentCircularOrbit macoOrbit = ClassIdioms.newInstanceOrNull (orbitType);
			// Alignment times are seconds relative to the main alignment time, which is therefore
			// 0.
			macoOrbit.addAlignmentTime (0);
			final Date referenceTime = mOptions.getAlignmentTime ();
			for(Date otherTime : alignmentTimes)
			{
				// Example: an extra time 90.5 s after the reference gives 90. The long division
				// truncates toward zero, so 1.5 s before gives -1.
				long otherSeconds = (otherTime.getTime () - referenceTime.getTime ()) / SECOND_MILLIS;
				macoOrbit.addAlignmentTime (otherSeconds);
			}
			orbit = macoOrbit;
		}
		// Every orbit begins at angle pi.
		orbit.setStartingAngle ((float) Math.PI);
		orbit.setRadius (iPlanetOrbitRadius);
		orbit.setScale (iPlanetOrbitScale);
		planet.setOrbit (orbit);
		planet.setTimeSource (mTimeFrame);
		return planet;
	}

	synchronized void
	start ()
	{
		// Already running, so a second start does nothing.
		if(mFiberScheduler != null)
		{
			return;
		}
		mFiberScheduler = new FiberScheduler ();
		for(Planet p : mPlanets)
		{
			Fiber planetFiber = p.getFiber ();
			mFiberScheduler.startFiber (planetFiber);
		}
		UpdateTimeFiber updateTimeFiber = new UpdateTimeFiber ();
		mFiberScheduler.startFiber (updateTimeFiber);
		mFiberScheduler.start ();
	}

	synchronized void
	stop ()
	{
		if(mFiberScheduler == null)
		{
			return;
		}
		mFiberScheduler.interrupt ();
		mFiberScheduler = null;
	}

	// INNER CLASSES \\
	// ============ ==

	private class
		UpdateTimeFiber
		implements
			Fiber
	{
		private long mNextUpdateTime;
		private boolean mReachedTarget;
		// Kept from start, as stop clears the panel's field while a step may still run.
		private FiberScheduler mScheduler;

		@Override
		public void
		start ()
		{
			// If the event time has already passed when the fiber starts, the red burn is skipped.
			mReachedTarget = mTimeFrame.getCountdownSeconds () > 0;
			mScheduler = mFiberScheduler;
			// Rounds up to the next whole second of the shifted clock: shifted millis of
			// 12,345,678 give 12,346,000.
			mNextUpdateTime = (1 + mTimeFrame.getShiftedMillis () / SECOND_MILLIS) * SECOND_MILLIS;
		}

		@Override
		public long
		step ()
		{
			String textString = mOptions.getOutputCalendar ().formatDate (mTimeFrame.getShiftedDate ());
			Color burnedTextPaint = null;
			// Ordinary burns use no explicit paint and last 10000. Only the first step at or after
			// the event uses red for 30000, and only once.
			long burnedTextDuration = 10000;
			if(!mReachedTarget)
			{
				if(mTimeFrame.getCountdownSeconds () >= 0)
				{
					burnedTextPaint = Color.red;
					burnedTextDuration = 30000;
					mReachedTarget = true;
				}
			}
			for(int i = 0; i < mPlanets.size (); ++i)
			{
				Planet planet = mPlanets.get (i);
				// charAt throws if the text has fewer characters than there are planets.
				final char character = textString.charAt (i);
				final String characterString = Character.toString (character);
				planet.setText (characterString);
				Fiber burnerFiber = planet.burnText (burnedTextPaint, burnedTextDuration);
				mScheduler.startFiber (burnerFiber);
			}
			// Advances by exactly one second from the last target rather than from now, so late
			// steps do not accumulate drift. The return value is the milliseconds left until that
			// target, which is negative if a step ran late.
			mNextUpdateTime += SECOND_MILLIS;
			long now = mTimeFrame.getShiftedMillis ();
			return mNextUpdateTime - now;
		}

		@Override
		public void
		stop ()
		{
			// do nothing.
		}
	}

}
