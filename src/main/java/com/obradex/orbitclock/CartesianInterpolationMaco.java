/*
 * Orbit that follows the circular path timed from the alignment times around a moment. Between two
 * alignments it blends the positions timed from each one by linear interpolation of x and y.
 * Outside that range it uses the nearest alignment, and with none it uses plain time.
 */
package com.obradex.orbitclock;

import java.awt.geom.Point2D;

class CartesianInterpolationMaco extends MultipleAlignmentCircularOrbit
{
  public Point2D getLocation(double time)
  {
    BoundingAlignmentTimes btimes = getBoundingAlignmentTimes(time);
    double relativeTimeT0 = (time - btimes.mT0);
    double relativeTimeT1 = (time - btimes.mT1);
    if (Double.isNaN(btimes.mT0) && Double.isNaN(btimes.mT1))
    {
      return super.getLocation(time);
    }
    else if (Double.isNaN(btimes.mT0))
    {
      return super.getLocation(relativeTimeT1);
    }
    else if (Double.isNaN(btimes.mT1))
    {
      return super.getLocation(relativeTimeT0);
    }
    else
    {
      // f is the fraction of the way from mT0 to mT1; for mT0 = 10, mT1 = 20 and time 15, f is
      // 0.5, the midpoint of the two positions.
      double f = (time - btimes.mT0) / (btimes.mT1 - btimes.mT0);
      final Point2D a = super.getLocation(relativeTimeT0);
      final Point2D z = super.getLocation(relativeTimeT1);
      return interpolateLocation(f, a, z);
    }
  }
  //========================================================================
  private Point2D interpolateLocation(double f, Point2D a, Point2D z)
  {
    double x = interpolateScalar(f, a.getX(), z.getX());
    double y = interpolateScalar(f, a.getY(), z.getY());
    return new Point2D.Double(x, y);
  }
}
