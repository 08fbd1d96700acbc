package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;
import com.obradex.fig.extra.awt.geom.SharkysAffineTransform;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
* Decorator that can be used to prevent a FigGraphics
* transformation (rotation, scale, or both) from being applied
* while drawing a Doodle.
*
* An example would be an interface Doodle displaying information like
* labels or arrows, which should appear unrotated.
*
* ViewDoodle defines an origin, which gives a reference point for
* its rotation and scale. This is either inherited
* from the passed-in Doodle (if it simultaneously implements
* OriginDoodle) or can be set explicitly.
*/
public class ViewDoodle
	extends DoodleDecorator
	implements OriginDoodle
{

	//	Constructors.............................................................
	
	/**
	* Create a ViewDoodle without any fixed attributes, decorating the given
	* ipDoodle. If the given ipDoodle implements OriginDoodle, the ViewDoodle
	* takes over the OriginDoodle's origin. Otherwise, its origin is <0,0>.
	*/
	public ViewDoodle(Doodle ipDoodle)
	{
		super(ipDoodle);

		if(ipDoodle instanceof OriginDoodle)
		{
			// The inner origin is copied once here. Later changes to it are followed only if the
			// origin is set to null.
			setOrigin(((OriginDoodle)ipDoodle).getOrigin());
		}
	}

	//	Fixed rotation/scale.....................................................
	
	/**
	* Whether the FigGraphics rotation is undone while drawing.
	*/
	protected boolean mzRotationFixed;
	
	public boolean getRotationFixed()
	{
		return(mzRotationFixed);
	}
	
	/**
	 * This does not redraw, so the change shows on the next draw.
	 */
	public void setRotationFixed(boolean ipzFixed)
	{
		mzRotationFixed = ipzFixed;
	}
	
	protected boolean mzScaleFixed;
	
	public boolean getScaleFixed()
	{
		return(mzScaleFixed);
	}
	
	public void setScaleFixed(boolean ipzFixed)
	{
		mzScaleFixed = ipzFixed;
	}
	
	//	Origin...................................................................
	
	protected Point2D mpOrigin = new Point(0, 0);
	
	public Point2D getOrigin()
	{ 
		// A null origin is read from the decorated Doodle on every call, or falls back to (0,0).
		if(mpOrigin == null)
		{
			if(mDoodle instanceof OriginDoodle)
			{
				return(((OriginDoodle)mDoodle).getOrigin());
			}
			else
			{
				return(new Point(0, 0));
			}
		}

		return(mpOrigin);
	}
	
	public synchronized void setOrigin(Point2D ipOrigin)
	{
		redraw();
		mpOrigin = ipOrigin;
		redraw();
	}
	
	//	Inspect.................................................................
	
	/**
	* Removes the rotation and/or scale of the given transform, as configured,
	* about this ViewDoodle's origin.
	*/
	protected void adjustTransform(AffineTransform ipiTransform)
	{
		Point2D
			lOrigin = getOrigin();
		double
			ldX = lOrigin.getX();
		double
			ldY = lOrigin.getY();

		// This works on ipiTransform in place and takes the amounts to undo from that transform
		// through SharkysAffineTransform, not from FigGraphics.
		ipiTransform.translate(ldX, ldY);
		
		if(mzRotationFixed)
		{
			ipiTransform.rotate(-SharkysAffineTransform.getRotation(ipiTransform));
		}

		if(mzScaleFixed)
		{
			double ldScale= SharkysAffineTransform.getScaleXUnit(ipiTransform);
			ipiTransform.scale(1 / ldScale, 1 / ldScale);
		}
		
		ipiTransform.translate(-ldX, -ldY);
	}
	
	/**
	* Returns a transform that undoes the FigGraphics rotation and/or scale, as
	* configured, about this ViewDoodle's origin.
	*
	* It is assumed that the transform is a Euclidean transformation -- no shears
	* or non-proportional scaling or any such thing.
	*
	* In this implementation, the adjustment is surrounded by a translation to the
	* origin and a translation back.
	*/
	private AffineTransform getAdjustment(FigGraphics ipiGraphics)
	{
		AffineTransform
			lAdjustTransform;
	
		lAdjustTransform = new AffineTransform();
		Point2D
			lOrigin = getOrigin();
		double
			ldX = lOrigin.getX();
		double
			ldY = lOrigin.getY();
			
		// Wrapping the steps in translations keeps the origin fixed. With a graphics scale of 2
		// and scale fixed, a point 4 units from the origin moves to 2 units, which the graphics
		// scale doubles back to 4.
		lAdjustTransform.translate(ldX, ldY);
		
		if(mzRotationFixed)
		{
			lAdjustTransform.rotate(-ipiGraphics.getRotation());
		}
		
		if(mzScaleFixed)
		{
			double
				lScale = ipiGraphics.getScale();
			lAdjustTransform.scale(1 / lScale, 1 / lScale);
		}
		
		lAdjustTransform.translate(-ldX, -ldY);
		
		return(lAdjustTransform);
	}

	/**
	* Draw in view mode.
	*/
	public boolean draw(FigGraphics ipiGraphics)
	{
		Graphics2D
			lOther = ipiGraphics.getGraphics(),
			lOwn = (Graphics2D)lOther.create();
		
		// This is appended after the caller's transform, so it acts in Doodle coordinates before
		// the graphics' own rotation and scale.
		lOwn.transform(getAdjustment(ipiGraphics));
	
		ipiGraphics.setGraphics(lOwn);
		boolean
			lRetval = super.draw(ipiGraphics);
		// The caller's graphics is put back before the copy is disposed.
		ipiGraphics.setGraphics(lOther);
		
		lOwn.dispose();
		
		return(lRetval);
	}
	
	//	DoodleListener interface.............................................
	
	public void sendDoodleChanged(Doodle ipDoodle)
	{
		// Caches are cleared before listeners are told, so they see fresh values. The hook is
		// empty here.
		clearTransients();
		super.sendDoodleChanged(ipDoodle);
	}
	
	/**
	* Clear the values of the ViewDoodle's transient hold variables. Those maintenance
	* variables can be initialised with lazy initialisation and the implementation
	* of this method.
	*/
	protected void clearTransients()
	{
	}
	
	public boolean contains(AffineTransform ipAffineTransform, Point2D ipPoint2D)
	{
		// Hit testing and bounds are delegated unchanged; the draw-time adjustment is not applied.
		return(super.contains(ipAffineTransform, ipPoint2D));
	}
	
	public Rectangle2D getBounds(AffineTransform ipAffineTransform, Rectangle2D ipiInto)
	{
		return(super.getBounds(ipAffineTransform, ipiInto));
	}
}
