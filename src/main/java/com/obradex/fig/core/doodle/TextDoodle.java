package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 *
 * Doodle that draws a text string with a given Font.
 *
 */
public class TextDoodle
	extends FlatDoodle
	implements LocationDoodle, Cloneable
{
	//	Font.....................................................................
	
	protected Font mFont = new Font(null, Font.PLAIN, 12);
	
	public Font getFont()
	{
		return(mFont);
	}
	
	public synchronized void setFont(Font ipFont)
	{
		if(ipFont == null)
		{
			throw new NullPointerException("ipFont");
		}
		
		// redraw() runs once with the old state and once, after resetTransients(), with the new
		// one.
		redraw();
		mFont = ipFont;
		resetTransients();
		redraw();
	}
	
	//	Location.................................................................
	
	protected Point2D mLocation = new Point(0, 0);
	
	public Point2D getLocation()
	{
		return(mLocation);
	}
	
	public synchronized void setLocation(Point2D ipLocation)
	{
		if(ipLocation == null)
		{
			// Unlike the other setters, null does not throw; it means (0,0).
			ipLocation = new Point2D.Float(0, 0);
		}
		
		redraw();
		mLocation = ipLocation;
		resetTransients();
		redraw();
	}
	
	//	Origin (aligned).........................................................
	
	/**
	* When mAligned is set, this holds an alignment point relative to the bounds
	* of the string (see setAlignment(...)); otherwise it is the origin itself.
	*/
	protected Point2D mOrigin = new Point(0, 0);
	
	protected boolean mAligned;
	
	/**
	* Return the origin, in untransformed coordinates.
	*/
	public Point2D getOrigin()
	{
		Point2D lRetval;
	
		if(mAligned)
		{
			// The alignment is a fraction of the string's bounds. For example, alignment (0.5,
			// 0.5) with bounds x=2, y=-10, w=40, h=12 gives origin (22, -4).
			Rectangle2D lBounds = getOriginalBounds();
			double x = lBounds.getX() + mOrigin.getX() * lBounds.getWidth();
			double y = lBounds.getY() + mOrigin.getY() * lBounds.getHeight();
			lRetval = new Point2D.Double(x, y);
		}
		else
		{
			lRetval = mOrigin;
		}

		return(lRetval);
	}
	
	public synchronized void setOrigin(Point2D ipOrigin)
	{
		if(ipOrigin == null)
		{
			throw new NullPointerException("iOrigin");
		}

		redraw();
		// Origin and alignment share mOrigin, so setting one replaces the other.
		mAligned = false;
		mOrigin = ipOrigin;
		resetTransients();
		redraw();
	}
	
	public synchronized Point2D getAlignment()
	{
		return(mAligned ? mOrigin : null);
	}
	
	public synchronized void setAlignment(Point2D ipAlignment)
	{
		if(ipAlignment == null)
		{
			throw new NullPointerException("iAlignment");
		}
		
		redraw();
		mAligned = true;
		mOrigin = ipAlignment;
		resetTransients();
		redraw();
	}

	//	Angle....................................................................
	
	protected double mAngle;
	
	public double getAngleRadians()
	{
		return(mAngle);
	}
	
	public synchronized void setAngleRadians(double ipAngle)
	{
		redraw();
		mAngle = ipAngle;
		resetTransients();
		redraw();
	}

	public double getAngleDegrees()
	{
		return(Math.toDegrees(mAngle));
	}
	
	public void setAngleDegrees(double ipAngle)
	{
		setAngleRadians(Math.toRadians(ipAngle));
	}
	
	//	Text.....................................................................

	protected String mText = "";
	
	public String getText()
	{
		return(mText);
	}
	
	/**
	 * This method will cause repainting of the TextDoodle.
	 */
	public synchronized void setText(String ipText)
	{
		if(ipText == null)
		{
			throw new NullPointerException("isText");
		}
		
		// Unchanged text returns early, with no redraw and no cache reset.
		if(ipText.equals(mText))
		{
			return;
		}
		
		redraw();
		mText = ipText;
		resetTransients();
		redraw();
	}

	//	Paint....................................................................
	
	protected Paint mPaint = Color.black;
	
	public Paint getPaint()
	{
		return(mPaint);
	}
	
	public synchronized void setPaint(Paint ipPaint)
	{
		if(ipPaint == null)
		{
			throw new NullPointerException("iPaint");
		}
		
		// The paint does not affect geometry, so the caches stay valid and one redraw is enough.
		mPaint = ipPaint;
		redraw();
	}

	//	Transients.............................................................
	
	/**
	 * Clears the cached transform, outline and bounds.
	 */
	private void resetTransients()
	{
		mTransform = null;
		mOutline = null;
		mpBounds = null;
		mOriginalBounds = null;
	}
	
	private transient AffineTransform mTransform;
	
	/**
	 * This is the actual transform that is used to draw the text on-screen.
	 */
	protected synchronized AffineTransform getTransform()
	{
		Point2D
			lOrigin = getOrigin();
		
		if(mTransform == null)
		{
			mTransform = new AffineTransform();
			
			// The steps apply in order: shift the origin to (0,0), rotate by mAngle, then move to
			// mLocation. With origin (5,0), location (100,50) and angle 0, the origin lands on
			// (100,50).
			mTransform.preConcatenate(AffineTransform.getTranslateInstance(-lOrigin.getX(), -lOrigin.getY()));
			mTransform.preConcatenate(AffineTransform.getRotateInstance(mAngle));
			mTransform.preConcatenate(AffineTransform.getTranslateInstance(mLocation.getX(), mLocation.getY()));
		}

		return(mTransform);
	}
	
	//	Update.................................................................
	
	/**
	 * Draws the text with the current font, paint and transform.
	 */
	public synchronized boolean draw(FigGraphics ipiFigGraphics)
	{
		// All changes go to a copy, so the caller's transform, paint and font stay untouched. The
		// copy is disposed below.
		Graphics2D lTextGraphics = (Graphics2D)ipiFigGraphics.getGraphics().create();
		
		// install transform used by outline calculator
		lTextGraphics.transform(getTransform());
		lTextGraphics.setPaint(mPaint);
		lTextGraphics.setFont(mFont);
		
		if(mText.length() > 0)
		{
			// The baseline start is (0,0); the transform places and rotates it.
			lTextGraphics.drawString(mText, 0, 0);
		}
		
		lTextGraphics.dispose();
		return(true);
	}

	//	Bounds...................................................................
	
	private transient Rectangle2D mOriginalBounds; 
	
	/**
	 * Bounds of the string, in untransformed coordinates.
	 */
	private synchronized Rectangle2D getOriginalBounds()
	{
		if(mOriginalBounds == null)
		{
			// Empty text gets a zero-size rectangle at (0,0).
			if(mText.length() == 0)
			{
				// TextLayout won't calculate an outline for an empty string
				// and anyway it has no bounds.
				mOriginalBounds = new Rectangle();
			}
			else
			{
				// This uses the identity transform, antialiasing and fractional metrics,
				// independent of any screen Graphics.
				FontRenderContext lFontRenderContext =
					new FontRenderContext(null, true, true);
					
				TextLayout lTextLayout = new TextLayout(
					mText,
					mFont,
					lFontRenderContext
				);
				
				mOriginalBounds = lTextLayout.getBounds();
			}
		}
	
		return(mOriginalBounds);
	}

	private transient Shape mOutline;
	
	/**
	 * Outline of the string, in fig coordinates.
	 */
	protected synchronized Shape getOutline()
	{
		if(mOutline == null)
		{
			if(mText.length() == 0)
			{
				// TextLayout won't calculate an outline for an empty string
				// and anyway it has no bounds.
				mOutline =
					new Rectangle2D.Double(mLocation.getX(), mLocation.getY(), 0, 0);
			}
			else
			{
				FontRenderContext lFontRenderContext =
					new FontRenderContext(null, true, true);
					
				TextLayout lTextLayout = new TextLayout(
					mText,
					mFont,
					lFontRenderContext
				);
				
				// The outline already carries the full transform, so it is in fig coordinates.
				mOutline = lTextLayout.getOutline(getTransform());
			}
		}
	
		return(mOutline);
	}
	
	private transient Rectangle2D mpBounds;

	protected synchronized Rectangle2D getBounds()
	{
		if(mpBounds == null)
		{
			// Taken from the transformed outline, so these bounds are in fig coordinates too.
			mpBounds = getOutline().getBounds2D();
		}
		
		return(mpBounds);
	}
	
	public Rectangle2D getBounds(
		AffineTransform ipAffineTransform,
		Rectangle2D ipiInto
	)
	{
		Rectangle2D
			lBounds = getBounds();
		
		if(ipiInto == null)
		{
			// A copy is handed out so callers cannot alter the cached rectangle.
			ipiInto = (Rectangle2D)lBounds.clone();
		}
		else
		{
			ipiInto.setRect(lBounds);
		}
		
		return(ipiInto);
	}
	
	//	Doodle interface.........................................................
	
	public boolean contains(
		AffineTransform	ipAffineTransform,
		Point2D				ipPoint2D 
	)
	{
		// The transform argument is ignored; the point is compared in fig coordinates.
		return(getOutline().contains(ipPoint2D));
	}
}
