/*
 * Circular orbit about the origin that turns once per period from a starting angle in radians.
 * Scale ties period to radius as 2π·r^1.5/period, so setting the scale recomputes the period for
 * the current radius, while later radius changes alter the scale instead.
 */
package com.obradex.orbitclock;

import java.awt.geom.Point2D;

class DefaultCircularOrbit implements CircularOrbit
{
  float mRadius;
  public float getRadius() {return mRadius;}
  public void  setRadius(float r) {mRadius = r;}
  //========================================================================
  float mPeriod = 2.f;
  public float getPeriod() {return mPeriod;}
  public void  setPeriod(float p) {mPeriod = p;}
  //========================================================================
  float mStartingAngle;
  public float getStartingAngle() {return mStartingAngle;}
  public void  setStartingAngle(float a) {mStartingAngle = a;}
  //========================================================================
  public float getScale()
  {
    // For radius 1 and the default period 2, the scale is π, about 3.14.
    return (float)(2 * Math.PI * Math.pow(mRadius, 1.5)/mPeriod);
  }
  //------------------------------------------------------------------------
  public void setScale(float s)
  {
    setPeriod((float)(2 * Math.PI * Math.pow(mRadius, 1.5)/s));
  }
  //========================================================================
  double getAngle(double t)
  {
    return (t/mPeriod)*(2 * Math.PI) + mStartingAngle;
  }
  //========================================================================
  public Point2D getLocation(double t)
  {
    double a = getAngle(t);
    float x = mRadius * (float)Math.cos(a);
    float y = mRadius * (float)Math.sin(a);
    return new Point2D.Float(x, y);
  }
  //========================================================================
  public float getVelocity(double t)
  {
    // Circumference over period, the same for every t: radius 1 and period 2 give π.
    return (float)(Math.PI * (2.f*mRadius) / mPeriod);
  }
  //========================================================================
}
