package com.obradex.fig.core.excite;

import com.obradex.fig.core.FigGraphics;
import com.obradex.fig.core.doodle.ShapeDoodle;
import com.obradex.fig.extra.dev.UnreachableCodeException;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;

/**
 * Shape doodle that swaps among cold, warm and hot fill and edge paints according to mouse
 * position.
 */
public class ExcitableShapeDoodle extends ShapeDoodle implements ExcitableDoodle
	{
	/**
	 * A Z-order of zero is passed on to the shape doodle.
	 */
	public ExcitableShapeDoodle(Shape ipShape) { this(ipShape,0.0f); }
	public ExcitableShapeDoodle(Shape ipShape,float inZOrder) { super(ipShape,inZOrder); }
	
	/**
	 * Warm fill is half-transparent light grey; each setter redraws at once.
	 */
	private Paint mpFillWarm = new Color(0.75f,0.75f,0.75f,0.50f);
	public void setFillWarmPaint(Paint ipPaint) { mpFillWarm = ipPaint; redraw(); }
	
	private Paint mpEdgeWarm = new Color(1f,1f,1f,1f);
	public void setEdgeWarmPaint(Paint ipPaint) { mpEdgeWarm = ipPaint; redraw(); }
	
	private Paint mpFillHot = Color.white;
	public void setFillHotPaint(Paint ipPaint) { mpFillHot = ipPaint; redraw(); }
	private Paint mpEdgeHot = Color.red;
	public void setEdgeHotPaint(Paint ipPaint) { mpEdgeHot = ipPaint; redraw(); }
	
	/**
	 *	Operates differently for <code>ExcitableFigGraphics</code> decorated  <code>FigGraphics</code>.
	 *	Otherwise operates fully as per the super. If this fig has mouse focus then it renders hot
	 *	for essentially on-the-fly 3-color swaps.
	 */
	public boolean draw(FigGraphics ipGraphics) 
		{
		/**
		 *	Without the ExcitableFigGraphics decorator, draw as a plain ShapeDoodle.
		 */
		if(!(ipGraphics instanceof ExcitableFigGraphics)) return super.draw(ipGraphics);
		
		// Chosen from the excitement level below; the cold paints come from the shape doodle.
		Paint pFill,pEdge;
		/**
		 *	Get the excitement state which will be either:
		 *		cold
		 *		warm
		 *		hot
		 */
		switch( ((ExcitableFigGraphics)ipGraphics).getExcitement(this) )
			{
			case ExcitableFigGraphics.DRAW_UNEXCITED:
			pFill = mFillCold;
			pEdge = mEdgeCold;
			break;
			
			case ExcitableFigGraphics.DRAW_SEMIEXCITED:
			pFill = mpFillWarm;
			pEdge = mpEdgeWarm;
			break;
			
			case ExcitableFigGraphics.DRAW_EXCITED:
			pFill = mpFillHot;
			pEdge = mpEdgeHot;
			break;
			
			// getExcitement returns only the three listed constants.
			default: throw new UnreachableCodeException("unknown excitement value");
			}
		// Draws with the chosen pair instead of the default paints.
		return draw(ipGraphics,pFill,pEdge);
		}
}
