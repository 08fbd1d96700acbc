/*
 * Copies the look of another TextDoodle, then fades the copy out over a set duration and removes
 * it from its figure. The fade is driven as a Fiber. Start records the colour and the start and
 * stop times. Each step computes a lower alpha and posts the new paint through
 * ThreadIdioms.invokeLater, returning 200 while fading and -1 once done. Stop removes the text.
 * The paint must be a Color when fading starts.
 */
package com.obradex.orbitclock;

import com.obradex.fig.core.Figure;
import com.obradex.fig.core.doodle.TextDoodle;
import com.obradex.orbitclock.fiber.Fiber;
import com.obradex.orbitclock.thread.ThreadIdioms;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Point2D;

class BurnedText extends TextDoodle
{
  private Figure mFigure;
  //========================================================================
  BurnedText(final TextDoodle td, Figure figure)
  {
    mFigure = figure;
    mAngle    = td.getAngleRadians();
    mZ        = td.getZOrder();
    mFont     = td.getFont();
    mLocation = td.getLocation();
    Point2D alignment = td.getAlignment();
    // An alignment, when present, is applied through setAlignment, and only without one is the
    // origin copied directly.
    if (alignment != null)
    {
      setAlignment(alignment);
    }
    else
    {
      mOrigin = td.getOrigin();
    }
    mPaint = td.getPaint();
    mText = td.getText();
    mToolTip = td.getToolTip();
  }
  //========================================================================
  private long mDuration = 10*1000;
  //========================================================================
  public void setDuration(long d)
  {
    mDuration = d;
  }
  //========================================================================
  private long vStartTime;
  private long vStopTime;
  private int  vAlpha0;
  private int  vRgb;
  //========================================================================
  private void startFadingManually()
  {
    Paint p = getPaint();
    if (!(p instanceof Color))
    {
      throw new UnsupportedOperationException("Cannot fade Paints if they're not Colors.");
    }
    Color c = (Color)p;
    // Keeps the RGB bits apart from alpha so each step can join them with a new alpha.
    vRgb = c.getRGB() & 0xFFFFFF;
    vAlpha0 = c.getAlpha();
    vStartTime = System.currentTimeMillis();
    vStopTime  = vStartTime + mDuration;
  }
  //------------------------------------------------------------------------
  private boolean update()
  {
    long time = System.currentTimeMillis();

    // The fade counts as over once the stop time has passed, or if the clock reads earlier than
    // the start.
    boolean zDone = (time > vStopTime || time < vStartTime);
    if (!zDone)
    {
      long dt = time-vStartTime;
      // ds falls from 1 to 0 over the duration: with a starting alpha of 255 and 10 s, at 5 s
      // alpha is 127 (127.5 truncated).
      float ds = 1-(float)dt/(float)mDuration;
      int alpha = (int)(vAlpha0*ds);
      int rgba  = vRgb | (alpha << 24);
      final Color vColor = new Color(rgba, true);
      ThreadIdioms.invokeLater(new Runnable(){public void run(){
          setPaint(vColor);
        }});
      return false;
    }

    return true;
  }
  //------------------------------------------------------------------------
  private void stopFadingManually()
  {
    mFigure.remove(this);
  }
  //========================================================================
  private class BurnedTextFiber implements Fiber
  {
    public void start() {startFadingManually();}
    //----------------------------------------------------------------------
    public long step()
    {
      boolean zStop = update();
      return zStop ? -1 : 200;
    }
    //----------------------------------------------------------------------
    public void stop() {stopFadingManually();}
    //----------------------------------------------------------------------
    public String toString() {return "btf";}
    //----------------------------------------------------------------------
  }
  //========================================================================
  private final Fiber mFiber = new BurnedTextFiber();
  //========================================================================
  public Fiber getFiber()
  {
    return mFiber;
  }
  //========================================================================
}
