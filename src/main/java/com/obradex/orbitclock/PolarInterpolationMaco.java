/*
 * Places a planet on a circular orbit constrained by several alignment times, blending angles in
 * polar form between the two alignment times around the given moment. When only one bound exists,
 * it falls back to the plain orbit measured from that alignment.
 */
package com.obradex.orbitclock;

import com.obradex.fig.extra.math.SharkysMath;

import java.awt.geom.Point2D;

public class
	PolarInterpolationMaco
	extends
		MultipleAlignmentCircularOrbit
{
	// OPERATIONS \\
	// ========== ==

	@Override
	public Point2D
	getLocation (double iT)
	{
		final BoundingAlignmentTimes boundingAlignmentTimes = getBoundingAlignmentTimes (iT);
		double timeIntoLastOrbit = iT - boundingAlignmentTimes.mT0;
		double timeIntoCurrentOrbit = iT - boundingAlignmentTimes.mT1;
		// NaN marks a missing bound; with neither bound, the plain orbit at iT is used.
		if(Double.isNaN (boundingAlignmentTimes.mT0) && Double.isNaN (boundingAlignmentTimes.mT1))
		{
			return super.getLocation (iT);
		}
		else if(Double.isNaN (boundingAlignmentTimes.mT0))
		{
			return super.getLocation (timeIntoCurrentOrbit);
		}
		else if(Double.isNaN (boundingAlignmentTimes.mT1))
		{
			return super.getLocation (timeIntoLastOrbit);
		}
		final double periodLength = boundingAlignmentTimes.mT1 - boundingAlignmentTimes.mT0;
		double timeIntoCurrentPeriod = iT - boundingAlignmentTimes.mT0;
		// Fraction of the way from mT0 to mT1: mT0 0, mT1 100 and iT 25 give 0.25, with 25 s into
		// the last orbit and -75 s into the current one.
		double normalPeriodicComponent = timeIntoCurrentPeriod / periodLength;
		double lastAngle = SharkysMath.normalizeRadians (getAngle (timeIntoLastOrbit));
		double currentAngle = SharkysMath.normalizeRadians (getAngle(timeIntoCurrentOrbit));
		// Unwraps the later angle past the earlier one so the interpolation moves forward around
		// the circle.
		if(currentAngle < lastAngle)
		{
			currentAngle += SharkysMath.TWO_PI;
		}
		double resultAngle = interpolateScalar (normalPeriodicComponent, lastAngle, currentAngle);
		float resultX = mRadius * (float) Math.cos (resultAngle);
		float resultY = mRadius * (float) Math.sin (resultAngle);
		return new Point2D.Float (resultX, resultY);
	}
}
