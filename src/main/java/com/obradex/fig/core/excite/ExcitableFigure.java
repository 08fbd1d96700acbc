package com.obradex.fig.core.excite;

import com.obradex.fig.core.FigGraphics;
import com.obradex.fig.core.Figure;
import com.obradex.fig.core.FigureView;
import com.obradex.fig.core.doodle.CompoundDoodle;
import com.obradex.fig.core.doodle.Doodle;
import com.obradex.fig.core.doodle.DoodleDecorator;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.Iterator;

/**
 * Tracks which doodle, in which view, the cursor is over, and redraws the doodles it leaves and
 * enters.
 */
public class ExcitableFigure extends Figure
	{
	private FigureView mpView = null;
	private Doodle mpEnteredShape = null;
	
	public void mouseMoved(FigureView ipView,Point2D ipPoint,AffineTransform ipTransform)
		{
		/**
		 * find the mouse Shape...
		 */
		Doodle pUpdate = identifyDoodle(ipTransform,ipPoint);
		// Nothing changed, so skip the redraw to avoid repainting on every cursor move.
		if(mpEnteredShape==pUpdate && mpView==ipView) return;
		/**
		 * entered new Shape... redraw if either the old or a new ExcitableShapeDoodles;
		 * inform listeners of changes...
		 */
		if(isExcitable(mpEnteredShape)) sendDoodleChanged(mpEnteredShape);
		if(isExcitable(pUpdate)) sendDoodleChanged(pUpdate);
		
		// Update state only after notifying, so the old doodle is still named when its change is
		// sent.
		mpView = ipView;
		mpEnteredShape = pUpdate;
		}
	
	private static boolean isExcitable(Doodle ipShape)
		{
		/**
		 *	A doodle is excitable if it is an ExcitableDoodle, decorates an excitable
		 *	doodle, or is a compound whose first child is excitable.
		 */
		if(ipShape instanceof ExcitableDoodle) return true;
		// Unwraps decorators recursively until a non-decorator is reached.
		if(ipShape instanceof DoodleDecorator) {
			return isExcitable(((DoodleDecorator)ipShape).getDoodle());
		}
		if(ipShape instanceof CompoundDoodle) {
			// Only the first child is checked; an empty compound is not excitable.
			Iterator pDoodles = ((CompoundDoodle)ipShape).getDoodles().iterator();
			if( pDoodles.hasNext() && isExcitable((Doodle)pDoodles.next()) ) return true;
		}
		return false;
		}
	
	/**
	 *	decorate the draw with an <code>ExcitableFigGraphics</code> so that children know which excitable
	 *	shape needs to be triggered.
	 */
	public boolean paint(FigGraphics ipGraphics) {
		// A fresh decorator is built on every paint, so it always reflects the latest entered
		// doodle and view.
		return draw(new ExcitableFigGraphics(ipGraphics,mpView,mpEnteredShape));
		}
	}
