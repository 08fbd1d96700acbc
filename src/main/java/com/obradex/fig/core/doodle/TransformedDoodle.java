package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
* Doodle decorator that applies a transformation to another Doodle.
*/
public class TransformedDoodle
	extends DoodleDecorator
	implements LocationDoodle
{

	//	Constructors.............................................................
	
	/**
	* Create a TransformedDoodle (default location is <0,0>, default origin is
	* <0,0>, default scale is 1,1, and default rotation is 0, meaning that the
	* Doodle is not moved on the Canvas). If the ipDoodle is an OriginDoodle, the
	* TransformedDoodle is informed of the ipDoodle's origin.
	*/
	public TransformedDoodle(Doodle ipDoodle)
	{
		super(ipDoodle);
		
		if(ipDoodle instanceof OriginDoodle)
		{
			// The inner origin is copied once here. Later changes to it are followed only if the
			// origin is set to null.
			setOrigin(((OriginDoodle)ipDoodle).getOrigin());
		}
	}

	
	//	Origin...................................................................
	
	protected Point2D mpOrigin = new Point();
	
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
				return(new Point());
			}
		}
		else
		{
			return(mpOrigin);
		}
		
	}
	
	public synchronized void setOrigin(Point2D ipOrigin)
	{
		preChange();
		mpOrigin = ipOrigin;
		postChange();
	}

	//	Location.................................................................
	
	protected Point2D mpLocation = new Point();
	
	public Point2D getLocation()
	{
		return(mpLocation);
	}
	
	public synchronized void setLocation(Point2D ipLocation)
	{
		if(ipLocation == null)
		{
			throw new NullPointerException("ipLocation");
		}
		
		preChange();
		mpLocation = ipLocation;
		postChange();
	}
	
	//	Rotation.................................................................
	
	protected double mdRotation;
	
	public double getRotation()
	{
		return(mdRotation);
	}
	
	public synchronized void setRotation(double ipdRotation)
	{
		preChange();
		mdRotation = ipdRotation;
		postChange();
	}
	
	public double getRotationDegrees()
	{
		return(Math.toDegrees(getRotation()));
	}
	
	public void setRotationDegrees(double ipdRotation)
	{
		setRotation(Math.toRadians(ipdRotation));
	}
	
	//	Scale....................................................................
	
	protected double mdScaleX = 1;
	
	public double getScaleX()
	{
		return(mdScaleX);
	}
	
	public synchronized void setScaleX(double ipScaleX)
	{
		preChange();
		mdScaleX = ipScaleX;
		postChange();
	}
	
	protected double mdScaleY = 1;
	
	public double getScaleY()
	{
		return(mdScaleY);
	}
	
	public synchronized void setScaleY(double ipScaleY)
	{
		preChange();
		mdScaleY = ipScaleY;
		postChange();
	}
	
	public synchronized void setScale(double ipScale)
	{
		preChange();
		mdScaleX = ipScale;
		mdScaleY = ipScale;
		postChange();
	}
	
	//	Transient........................................................
	
	private void preChange()
	{
		// This redraws with the old state before any field changes. postChange() clears the caches
		// and then redraws with the new state.
		redraw();
	}
	
	private void postChange()
	{
		mpTransform = null;
		mpBounds = null;
		redraw();
	}
	
	private transient AffineTransform mpTransform;

	protected synchronized AffineTransform getTransform()
	{
		Point2D
			lOrigin = getOrigin();
		
		// A null origin follows the decorated Doodle's origin, so the transform is not kept.
		if(mpTransform == null || mpOrigin == null)
		{
			mpTransform = new AffineTransform();
			
			// A point p maps to location + scale·rotate(p − origin). With origin (10,0), location
			// (100,100), scale 2 and rotation 0, the point (15,0) maps to (110,100).
			mpTransform.translate(mpLocation.getX(), mpLocation.getY());
			mpTransform.scale(mdScaleX, mdScaleY);
			mpTransform.rotate(mdRotation);
			mpTransform.translate(-lOrigin.getX(), -lOrigin.getY());
		}
		
		return(mpTransform);
	}

	//	Draw.....................................................................
	
	/**
	* Draw the decorated Doodle into the given FigGraphics object, under this
	* Doodle's transformation.
	*/
	public synchronized boolean draw(FigGraphics ipiFigGraphics)
	{
		Graphics2D
			lGraphics = ipiFigGraphics.getGraphics();
		Graphics2D
			lOwnGraphics = (Graphics2D)lGraphics.create();
		// The decorated Doodle draws through a child graphics carrying this transform. The
		// caller's graphics is put back before the child is disposed.
		lOwnGraphics.transform(getTransform());
		ipiFigGraphics.setGraphics(lOwnGraphics);
		boolean 
			lRetval = mDoodle.draw(ipiFigGraphics);
		ipiFigGraphics.setGraphics(lGraphics);
		lOwnGraphics.dispose();
		return(lRetval);
	}
	
	//	Bounds...................................................................
	
	private transient Rectangle2D mpBounds;
	
	public synchronized Rectangle2D getBounds(
		AffineTransform	ipAffineTransform,
		Rectangle2D			ipiInto
	)
	{
		// if the input into is null then create a new one...
		if(ipiInto == null)
		{
			ipiInto = new Rectangle2D.Double();
		}
		
		// if bounds have not yet been calculated then perform calculation...
		if(mpBounds == null || mpOrigin == null)
		{
			AffineTransform
				lTransform;

			if(ipAffineTransform == null)
			{
				lTransform = new AffineTransform();
			}
			else
			{
				lTransform = new AffineTransform(ipAffineTransform);
			}
			
			AffineTransform
				lOwnTransform = getTransform();
			
			// The decorated Doodle receives the outer transform combined with this one.
			lTransform.concatenate(lOwnTransform);
			Rectangle2D
				lBounds = mDoodle.getBounds(lTransform, ipiInto);
			// Only this Doodle's own transform is applied to the inner bounds, not
			// ipAffineTransform.
			Shape
				lShape = lOwnTransform.createTransformedShape(lBounds);
			// getBounds() returns whole units enclosing the shape, e.g. x from 0.5 to 2.3 becomes
			// 0 to 3.
			mpBounds = lShape.getBounds();
		}
		
		// having created bounds, copy into the into...
		ipiInto.setRect(mpBounds);
		
		return(ipiInto);	
	}

	//	Static:..................................................................
	
	public static TransformedDoodle
		createCentered(Doodle ipDoodle)
	{
		Rectangle2D
			lBounds =
				ipDoodle.getBounds(null, null);
				
		TransformedDoodle
			lRet = new TransformedDoodle(ipDoodle);
		
		// With the origin at the bounds centre, the location places the Doodle's centre and
		// rotation and scale happen about it.
		lRet.setOrigin(
			new Point2D.Double(lBounds.getCenterX(), lBounds.getCenterY())
		);
			
		return(lRet);
	}

	//	Doodle interface.........................................................
	
	/**
	* Test if the ipPoint2D in artwork coordinates is contained by the artwork.
	*/
	public boolean contains(
		AffineTransform	ipAffineTransform,
		Point2D				ipPoint2D
	)
	{
		Point2D
			lPoint2DOriginal;
		
		try
		{
			// This maps the fig point back into the decorated Doodle's coordinates.
			lPoint2DOriginal =
				getTransform().inverseTransform(ipPoint2D, null);
		}
		catch(NoninvertibleTransformException e)
		{
			// A zero scale collapses the Doodle, so no point is inside it.
			return(false);
		}
			
		return(mDoodle.contains(ipAffineTransform, lPoint2DOriginal));
	}
}
