package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseButtonListener;
import com.obradex.fig.core.event.FigMouseEvent;
import com.obradex.fig.core.event.FigMouseWheelListener;

/**
 *	This interactor takes care of mouse wheel scrolling, passing the signed
 *	wheel rotation on to a subclass transform.
 *	<br>
 *	The transform is applied only while the pressed state of the wheel (middle)
 *	button matches the armed state chosen at construction; the wheel direction
 *	may optionally be reversed.
 */
public abstract class WheelTransformInteractor implements TransformInteractor, FigMouseWheelListener, FigMouseButtonListener
	{
	private final boolean mzArmedWhenPressed,mzWheelReversed;
	/**
	 * Starts false, so an instance armed on press stays inactive until button 2 goes down.
	 */
	private boolean mzWheelIsPressed;
	
	protected WheelTransformInteractor(boolean zArmedWhenPressed,boolean zWheelReversed)
		{
		mzArmedWhenPressed = zArmedWhenPressed;
		mzWheelReversed = zWheelReversed;
		}
	
	public void mouseButtonPressed(FigMouseEvent ipEvent) 
		{
		if(ipEvent.getButton()==2) mzWheelIsPressed = true;
		}
	public void mouseButtonReleased(FigMouseEvent ipEvent) 
		{
		if(ipEvent.getButton()==2) mzWheelIsPressed = false;
		}
	
	public void mouseWheelRotated(FigMouseEvent ipEvent)
		{
		// Wheel events that arrive while the button-2 state does not match are dropped.
		if(mzWheelIsPressed!=mzArmedWhenPressed) return;
		
		int nNumber = ipEvent.getWheelRotation();
		// Flips the wheel direction: a rotation of 3 becomes -3.
		if(mzWheelReversed) nNumber = nNumber * -1;
		wheelTransform(ipEvent,nNumber);
		}
	protected abstract void wheelTransform(FigMouseEvent ipEvent,int inNumber);
	}
