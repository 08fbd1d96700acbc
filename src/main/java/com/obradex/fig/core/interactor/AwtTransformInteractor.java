package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseButtonListener;
import com.obradex.fig.core.event.FigMouseEvent;
import com.obradex.fig.core.event.FigMouseMotionListener;
import com.obradex.fig.core.event.FigMouseWheelListener;

import java.awt.Point;

/**
 *	This <code>TransformInteractor</code> implementation provides AWT-style
 *	translation, scaling and rotation of a Figure:
 *		<br> <code>Left Button Drag</code> Translate
 *		<br> <code>Scroll Wheel</code> Scale
 *		<br> <code>Scroll Wheel with Middle Button held</code> Rotate
 */
final public class AwtTransformInteractor implements TransformInteractor, FigMouseButtonListener, FigMouseMotionListener, FigMouseWheelListener
	{
	/**
	 * Drag origin in physical pixels, updated after every move so each translate step covers only
	 * the newest motion.
	 */
	private boolean mzTranslating = false;	private int mnDragX,mnDragY;
	private boolean mzRotating = false;
	
	public void mouseButtonPressed(FigMouseEvent ipEvent) 
		{
		switch(ipEvent.getButton())
			{
				// Button 1 starts a drag and records its anchor.
				case 1: 
				mzTranslating = true;
				mnDragX = ipEvent.getPhysicalX();
				mnDragY = ipEvent.getPhysicalY();
				break;
				
				// Holding button 2 makes the wheel rotate instead of scale.
				case 2: 
				mzRotating = true;
				break;
			}
		}
	public void mouseButtonReleased(FigMouseEvent ipEvent)
		{
		// Other buttons are ignored, leaving both states as they were.
		switch(ipEvent.getButton())
			{
				case 1: 
				mzTranslating = false;
				break;
				
				case 2: 
				mzRotating = false;
				break;
			}
		}
	
	public void mouseCursorMoved(FigMouseEvent ipEvent) 
		{
		if(mzTranslating) {
			int nToX = ipEvent.getPhysicalX();
			int nToY = ipEvent.getPhysicalY();
			Point pFrom = new Point(mnDragX,mnDragY);
			Point pTo = new Point(nToX,nToY);
			// Passes the motion since the previous event, not since the press.
			ipEvent.getView().getFigureViewManager().getTransform().interactiveTranslate(pFrom,pTo);
			mnDragX = nToX;
			mnDragY = nToY;
			}
		}
	public void mouseCursorEntered(FigMouseEvent ipEvent) {}
	public void mouseCursorExited(FigMouseEvent ipEvent) {}
	
	/**
	 *	Scale each time the scroll wheel is rotated, or rotate while the
	 *	middle button is held.
	 */
	public void mouseWheelRotated(FigMouseEvent ipEvent)
		{
		int nRotation = ipEvent.getWheelRotation();
		// Rotation while button 2 is held; otherwise the wheel scales.
		if(mzRotating) {
			ipEvent.getView().getFigureViewManager().getTransform().interactiveRotate(nRotation);
			}
		else {
			ipEvent.getView().getFigureViewManager().getTransform().interactiveScale(nRotation);
			}
		}
	}
