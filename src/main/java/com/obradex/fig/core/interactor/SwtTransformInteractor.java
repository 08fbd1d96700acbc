package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseButtonListener;
import com.obradex.fig.core.event.FigMouseEvent;
import com.obradex.fig.core.event.FigMouseMotionListener;

import java.awt.Point;

/**
 *	Using a standard two-button mouse, this <code>TransformInteractor</code>
 *	implementation provides SWT-style translation (mouse drag) and scaling (secondary
 *	drag) capabilities to a Figure:
 *		<br> <code>Left Button Drag</code> Translate
 *		<br> <code>Right Button Drag</code> Up/Down = Scale; Left/Right = Rotate
 *	<br>
 * 	Swt scale sensitivity follows mouse-cursor delta displacements.  Horizontal mouse deltas
 * 	affect rotation.
 */
final public class SwtTransformInteractor implements TransformInteractor, FigMouseButtonListener, FigMouseMotionListener
	{
	/**
	 * Bit flags; the right button arms scale and rotate together.
	 */
	private static final int TRANSLATE = 1;
	private static final int SCALE =     2;
	private static final int ROTATE =    4;
	
	private int mnArmedTransform = 0;
	
	private int mnDragX,mnDragY;
	
	
	public void mouseButtonPressed(FigMouseEvent ipEvent) 
		{
		switch( ipEvent.getButton() ) {
			// Button 1 arms translation; pressing it replaces any armed state.
			case 1: mnArmedTransform = TRANSLATE;
			break;
			
			case 3: mnArmedTransform = SCALE | ROTATE;
			break;
			}
		}
	public void mouseButtonReleased(FigMouseEvent ipEvent) {
		// Any release disarms, whichever button was released.
		mnArmedTransform = 0;
		}
	
	/**
	 *	Apply the armed transform for the motion since the last cursor position.
	 */
	public void mouseCursorMoved(FigMouseEvent ipEvent) 
		{
		// The position is tracked even when nothing is armed, so a new drag starts from the latest
		// cursor.
		int nToX = ipEvent.getPhysicalX();
		int nToY = ipEvent.getPhysicalY();
		
		Point pFrom = new Point(mnDragX,mnDragY);
		Point pTo = new Point(nToX,nToY);
		switch(mnArmedTransform)
			{
			case TRANSLATE:
			ipEvent.getView().getFigureViewManager().getTransform().interactiveTranslate(pFrom,pTo);
			break;
			
			case SCALE|ROTATE:
			int nDx = nToX - mnDragX;
			int nDy = nToY - mnDragY;
			// With a sensitivity of 20, a 45-pixel move gives 2 steps; the 5-pixel remainder is
			// kept below.
			int nScale = nDy / SCALE_SENSITIVITY;
			int nRotate = nDx / ROTATE_SENSITIVITY;
			ipEvent.getView().getFigureViewManager().getTransform().interactiveScale(nScale);
			ipEvent.getView().getFigureViewManager().getTransform().interactiveRotate(nRotate);
			// Step back by the remainders so partial motion counts toward the next move.
			nToX -= (nDx % ROTATE_SENSITIVITY);
			nToY -= (nDy % SCALE_SENSITIVITY);
			break;
			}
		
		/**
		 *	Re-initialize possibly modified start indicies (see fudge value in scale).
		 */
		mnDragX = nToX;
		mnDragY = nToY;
		}
	private static final int SCALE_SENSITIVITY = 20;
	private static final int ROTATE_SENSITIVITY = 20;
	public void mouseCursorEntered(FigMouseEvent ipEvent) {}
	public void mouseCursorExited(FigMouseEvent ipEvent) {}
	}
