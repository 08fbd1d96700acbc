/*
 * Circular orbit that keeps a list of alignment times and, for any time, finds the nearest
 * alignment times on either side, for subclasses that blend positions between them. The list is
 * sorted lazily on the first lookup after an addition. Speed throws NotImplementedException.
 */
package com.obradex.orbitclock;

import com.obradex.lava.util.NotImplementedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class MultipleAlignmentCircularOrbit
extends DefaultCircularOrbit
{
  private boolean mSorted;
  private List<Double> mAlignmentTimes = new ArrayList<Double>();
  //========================================================================
  void addAlignmentTime(double at)
  {
    mAlignmentTimes.add(at);
    mSorted = false;
  }
  //========================================================================
  static class BoundingAlignmentTimes
  {
    double mT0;
    double mT1;
  }
  //========================================================================
  BoundingAlignmentTimes getBoundingAlignmentTimes(double t)
  {
    if (!mSorted)
    {
      Collections.sort(mAlignmentTimes);
      mSorted = true;
    }
    int i = Collections.binarySearch(mAlignmentTimes, t);
    // A miss returns -(insertion point)-1, decoded here; on an exact hit i is that time's index,
    // so the matching time becomes mT1.
    if (i < 0) i = -i-1;
    double t0, t1;
    int j = i - 1;
    // NaN marks a missing bound: with times {10, 20}, t = 5 gives NaN and 10, and t = 25 gives 20
    // and NaN.
    if (j < 0) t0 = Double.NaN; else t0 = mAlignmentTimes.get(j);
    if (i >= mAlignmentTimes.size()) t1 = Double.NaN; else t1 = mAlignmentTimes.get(i);
    BoundingAlignmentTimes bt = new BoundingAlignmentTimes();
    bt.mT0 = t0;
    bt.mT1 = t1;
    return bt;
  }
  //========================================================================
  static double interpolateScalar(double f, double a, double z)
  {
    return a + f*(z-a);
  }
  //========================================================================
  public float getVelocity(double t)
  {
    throw new NotImplementedException();
  }
  //========================================================================
}
