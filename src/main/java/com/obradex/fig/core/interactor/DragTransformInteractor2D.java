package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseButtonListener;
import com.obradex.fig.core.event.FigMouseEvent;
import com.obradex.fig.core.event.FigMouseMotionListener;

import java.awt.Point;

/**
 *	This interactor takes care of miscellaneous mouse dragging operations; handling the initial button
 *	press and release. Using a sequence of cursor motion events, subclasses extract
 *	useful 1D or 2D values from the drag increments so that the transform can be adjusted.
 *	<br>
 *	The mouse button which drives the drag is chosen at construction.
 */
public abstract class DragTransformInteractor2D implements TransformInteractor, FigMouseButtonListener, FigMouseMotionListener
	{
	/**
	 * Physical point of the previous event while the button is held; null when no drag is in
	 * progress.
	 */
	private final int mnButton;
	private Point mpP0;
	
	protected DragTransformInteractor2D(int inButton) { mnButton = inButton; }
	
	public void mouseButtonPressed(FigMouseEvent ipEvent) 
		{
		// Presses of other buttons neither start nor cancel a drag.
		if(ipEvent.getButton()!=mnButton) return;
		int nX = ipEvent.getPhysicalX(),nY = ipEvent.getPhysicalY();
		mpP0 = new Point(nX,nY);
		}
	public void mouseButtonReleased(FigMouseEvent ipEvent)
		{
		if(ipEvent.getButton()!=mnButton) return;
		mpP0 = null;
		}
	
	public void mouseCursorMoved(FigMouseEvent ipEvent) 
		{
		// Motion without the chosen button held is ignored.
		if(mpP0==null) return;
		int nX = ipEvent.getPhysicalX(),nY = ipEvent.getPhysicalY();
		Point pP1 = new Point(nX,nY);
		// Subclasses may change the end point; it is kept after this call so carried-over
		// remainders persist.
		dragTransform2D(ipEvent,mpP0,pP1);
		mpP0 = pP1;
		}
	protected abstract void dragTransform2D(FigMouseEvent ipEvent,Point ipP0,Point ipP1);
	
	public void mouseCursorEntered(FigMouseEvent ipEvent) {}
	public void mouseCursorExited(FigMouseEvent ipEvent) {}
	}
