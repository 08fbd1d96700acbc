package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
* Simple filled and outlined shape Doodle.
*/
public class ShapeDoodle extends FlatDoodle
{
	//	Constructors.............................................................
	
	public ShapeDoodle(Shape ipShape)
	{
		// The z order defaults to 0.
		this(ipShape, 0);
	}

	public ShapeDoodle(Shape ipShape, float ipZOrder)
	{
		super(ipZOrder);
		mShape = ipShape;
	}
	
	//	Shape....................................................................
	
	protected final Shape mShape;
	
	//	Fill paint...............................................................
	
	protected Paint mFillCold = null;
	
	/**
	* Return the fill Paint used by this ShapeDoodle, or null if it doesn't
	* have one. The default value is null.
	*/
	public Paint getFillPaint()
	{
		return(mFillCold);
	}
	
	/**
	* Set the fill Paint used by this ShapeDoodle, or null if it shouldn't have
	* one.
	*/
	public void setFillPaint(Paint ipPaint)
	{
		mFillCold = ipPaint;
		redraw();
	}
	
	//	Edge paint...............................................................
	
	protected Paint mEdgeCold = Color.black;
	
	public Paint getEdgePaint()
	{
		return(mEdgeCold);
	}
	
	public void setEdgePaint(Paint ipPaint)
	{
		mEdgeCold = ipPaint;
		redraw();
	}
	
	//	Draw.....................................................................
	
	public boolean draw(FigGraphics ipiGraphics)
	{
		return(draw(ipiGraphics, mFillCold, mEdgeCold));
	}
	
	/**
	* "Fill" and "edge" Paint arguments allow customising this. Otherwise,
	* the object is drawn following all the standard rules defined in
	* draw(FigGraphics).
	*/
	protected boolean draw(
		FigGraphics	ipiFigGraphics,
		Paint			ipPaintFill,
		Paint			ipPaintEdge
	)
	{
		Graphics2D	lpiGraphics = ipiFigGraphics.getGraphics();
		
		switch(ipiFigGraphics.getDetailLevel())
		{
			case HOLLOW:
			
				if(ipPaintEdge != null)
				{
					lpiGraphics.setPaint(ipPaintEdge);
					lpiGraphics.draw(mShape);
				}
				
				break;
			
			case BOXES:
			
				// ...the edge is preferably drawn in the cheapest way.
			
				if(ipPaintEdge != null)
				{
					lpiGraphics.setPaint(ipPaintEdge);
				}
				else if(ipPaintFill != null)
				{
					lpiGraphics.setPaint(ipPaintFill);
				}
				
				// Only the bounding rectangle is drawn. The edge paint is preferred, then the fill
				// paint; if both are null, the rectangle is still drawn with whatever paint the
				// Graphics2D already holds.
				lpiGraphics.draw(getBounds(null, null));
				break;
				
			case NORMAL:
			
				// The fill goes first, so the edge is painted on top of it.
				if(ipPaintFill != null)
				{
					lpiGraphics.setPaint(ipPaintFill);
					lpiGraphics.fill(mShape);
				}
				
				if(ipPaintEdge != null)
				{
					lpiGraphics.setPaint(ipPaintEdge);
					lpiGraphics.draw(mShape);
				}
				
				break;
			
		}
		
		return(true);
	}
	
	//	Doodle interface.........................................................
	
	public boolean contains(AffineTransform ipAffineTransform, Point2D ipPoint2D)
	{
		// The transform argument is ignored; the point is tested in the shape's own coordinates.
		return(mShape.contains(ipPoint2D));
	}
	
	private transient Rectangle2D mBounds;
	public Rectangle2D getBounds(AffineTransform ipAffineTransform, Rectangle2D ipiInto)
	{
		// mShape is final, so the bounds are computed on the first call and never reset. The
		// transform argument is ignored.
		if(mBounds == null)
		{
			mBounds = mShape.getBounds2D();
		}

		if(ipiInto == null)
		{
			// A copy is handed out so callers cannot alter the cached rectangle.
			ipiInto = (Rectangle2D)mBounds.clone();
		}
		else
		{
			ipiInto.setRect(mBounds);
		}
		
		return(ipiInto);
	}
}
