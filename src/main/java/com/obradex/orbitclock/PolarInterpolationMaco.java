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
		// A NaN bound means there is no alignment time on that side of iT.
		final BoundingAlignmentTimes boundingAlignmentTimes = getBoundingAlignmentTimes (iT);
		double timeIntoLastOrbit = iT - boundingAlignmentTimes.mT0;
		double timeIntoCurrentOrbit = iT - boundingAlignmentTimes.mT1;
		if(Double.isNaN (boundingAlignmentTimes.mT0) && Double.isNaN (boundingAlignmentTimes.mT1))
		{
			Point2D defaultResult = super.getLocation (iT);
			return defaultResult;
		}
		else if(Double.isNaN (boundingAlignmentTimes.mT0))
		{
			Point2D defaultAnswer = super.getLocation (timeIntoCurrentOrbit);
			return defaultAnswer;
		}
		else if(Double.isNaN (boundingAlignmentTimes.mT1))
		{
			Point2D defaultAnswer = super.getLocation (timeIntoLastOrbit);
			return defaultAnswer;
		}
		final double periodLength = boundingAlignmentTimes.mT1 - boundingAlignmentTimes.mT0;
		double timeIntoCurrentPeriod = iT - boundingAlignmentTimes.mT0;
		double normalPeriodicComponent = timeIntoCurrentPeriod / periodLength;
		double lastAngle = SharkysMath.normalizeRadians (getAngle (timeIntoLastOrbit));
		double currentAngle = SharkysMath.normalizeRadians (getAngle(timeIntoCurrentOrbit));
		// Forces the interpolation forward, e.g. from 350 degrees to 10 degrees goes through 360
		// rather than back.
		if(currentAngle < lastAngle)
		{
			currentAngle += 2 * Math.PI;
		}
		// Blends the angle the orbit would have from each bounding alignment so the planet reaches
		// both alignments exactly.
		double resultAngle = interpolateScalar (normalPeriodicComponent, lastAngle, currentAngle);
		float resultX = mRadius * (float) Math.cos (resultAngle);
		float resultY = mRadius * (float) Math.sin (resultAngle);
		final Point2D result = new Point2D.Float (resultX, resultY);
		return result;
	}
}
