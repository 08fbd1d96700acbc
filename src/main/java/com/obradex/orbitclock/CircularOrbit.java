/*
 * Contract for a circular orbit: radius, period, starting angle and a scale setting, plus position
 * and speed at a given time.
 */
package com.obradex.orbitclock;

import java.awt.geom.Point2D;

interface CircularOrbit
{
  float getRadius();
  void  setRadius(float r);
  float getPeriod();
  void  setPeriod(float p);
  float getStartingAngle();
  void  setStartingAngle(float a);
  float getScale();
  void  setScale(float s);
  Point2D getLocation(double time);
  float getVelocity(double time);
}
