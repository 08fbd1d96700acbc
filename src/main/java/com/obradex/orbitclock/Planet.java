/*
 * A drawable planet: a colored circle carrying one character of text, grouped in a compound doodle
 * and moved as a whole. Its fiber recomputes the position from the orbit and the shared TimeFrame,
 * rotates the text, and sets the circle's hue by where the planet is on the orbit. burnText leaves
 * a copy of the current text at the current spot in the shared figure and returns that copy's
 * fiber for the caller to schedule.
 */
package com.obradex.orbitclock;

import com.obradex.fig.core.Figure;
import com.obradex.fig.core.doodle.CompoundDoodle;
import com.obradex.fig.core.doodle.ShapeDoodle;
import com.obradex.fig.core.doodle.TextDoodle;
import com.obradex.fig.core.doodle.TransformedDoodle;
import com.obradex.orbitclock.fiber.Fiber;

import java.awt.Color;
import java.awt.Font;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

final class
	Planet
	extends
		TransformedDoodle
{
	// FIELDS \\
	// ====== ==

	private final Figure mFigure;
	private final ShapeDoodle mCircle;
	private final TextDoodle mText;
	private CircularOrbit mOrbit;
	private TimeFrame mTimeSource;

	// PROPERTIES \\
	// ========== ==

	public TextDoodle
	getTextDoodle ()
	{
		return mText;
	}

	// CONSTRUCTORS \\
	// ============ ==

	public
	Planet (float iPlanetRadius, String iFontFamilyName, Figure iFigure)
	{
		super (new CompoundDoodle ());
		mFigure = iFigure;
		Shape circleShape = new Ellipse2D.Float (-iPlanetRadius, -iPlanetRadius, iPlanetRadius * 2, iPlanetRadius * 2);
		mCircle = new ShapeDoodle (circleShape);
		mCircle.setFillPaint (Color.blue);
		mText = new TextDoodle ();
		mText.setPaint (Color.white);
		// Font size is the planet's diameter in points, cast down to an int: radius 50 gives 100.
		Font tFont = new Font (iFontFamilyName, Font.PLAIN, (int) (iPlanetRadius * 2));
		mText.setFont (tFont);
		mText.setAlignment (new Point2D.Float (0.5f, 0.5f));
		mText.setZOrder (1);
		// Shows a placeholder until the update fiber sets the first character.
		setText ("?");
		CompoundDoodle compound = (CompoundDoodle) getDoodle ();
		compound.add (mCircle);
		compound.add (mText);
	}

	// OPERATIONS \\
	// ========== ==

	void
	setText (String iS)
	{
		mText.setText (iS);
	}

	void
	setOrbit (CircularOrbit iOrbit)
	{
		mOrbit = iOrbit;
	}

	/**
	 * Needs setOrbit to have been called first, since update reads the orbit.
	 */
	void
	setTimeSource (TimeFrame iTimeSource)
	{
		mTimeSource = iTimeSource;
		// Placed at once, so a text burned before this planet's fiber first steps lands on its
		// orbit rather than at the sun.
		update ();
	}

	// HELPERS \\
	// ======= ==

	private void
	update ()
	{
		double time = mTimeSource.getCountdownSeconds ();
		Point2D location = mOrbit.getLocation (time);
		setLocation (location);
		// atan2 gives an angle in -pi..pi, so revolutionRatio lies in -0.5..0.5.
		double angle = getAngle (location);
		float revolutionRatio = (float) (angle / (2 * Math.PI));
		// This equals angle + pi: a planet at angle pi/2 gives ratio 0.25 and text angle 1.5 pi.
		double textAngle = revolutionRatio * 2 + 1;
		textAngle *= Math.PI;
		mText.setAngleRadians (textAngle);
		// getHSBColor uses only the fractional part of the hue, so ratio -0.5 gives hue -1/3, the
		// same as 2/3; at angle 0 the hue is 1/6.
		float hue = revolutionRatio + 1f / 6;
		Color circleColor = Color.getHSBColor (hue, 1, 1);
		mCircle.setFillPaint (circleColor);
	}

	Fiber
	burnText (Color iBurnedTextPaint, long iDuration)
	{
		// Read before the copy is made, so the burned text stays where the planet is now while the
		// planet keeps moving.
		Point2D location = getLocation ();
		BurnedText burnedText = new BurnedText (mText, mFigure);
		burnedText.setDuration (iDuration);
		// Null keeps the burned text's own paint.
		if(iBurnedTextPaint != null)
		{
			burnedText.setPaint (iBurnedTextPaint);
		}
		burnedText.setLocation (location);
		mFigure.add (burnedText);
		return burnedText.getFiber ();
	}

	private static float
	getAngle (Point2D iV)
	{
		return (float) Math.atan2 (iV.getY (), iV.getX ());
	}

	// INNER CLASSES \\
	// ============ ==

	private class
		PlanetFiber
		implements
			Fiber
	{
		// OPERATIONS \\
		// ========== ==

		@Override
		public void
		start ()
		{
			// do nothing.
		}

		@Override
		public long
		step ()
		{
			update ();
			// Returns a fixed 20, in the same units as the millisecond wait returned by the update
			// fiber.
			return 20;
		}

		@Override
		public void
		stop ()
		{
			// do nothing.	
		}
	}

	/**
	 * One fiber per planet; the same instance is handed to every scheduler that start creates.
	 */
	private final Fiber mFiber = new PlanetFiber ();

	// PROPERTIES \\
	// ========== ==

	public Fiber
	getFiber ()
	{
		return mFiber;
	}
}
