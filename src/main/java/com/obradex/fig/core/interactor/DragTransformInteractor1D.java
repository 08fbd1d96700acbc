package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseEvent;
import com.obradex.fig.extra.dev.UnreachableCodeException;

import java.awt.Point;

/**
 *	Decompose a drag into 1D actions by projecting the drag path onto the
 *	configured direction; effectively converting the 2D drag into a 1D movement.
 */
public abstract class DragTransformInteractor1D extends DragTransformInteractor2D
	{
	private final DragDirection mpDirection;
	private final int mnSensitivity;
	
	/**
	 * A sensitivity of zero makes every drag throw ArithmeticException.
	 */
	protected DragTransformInteractor1D(int inButton,DragDirection ipDirection,int inSensitivity)
		{
		super(inButton);
		
		if(ipDirection==null) throw new NullPointerException("ipDirection");
		mpDirection = ipDirection;
		mnSensitivity = inSensitivity;
		}
	
	/**
	 *	Execute the drag which has occurred while the button was depressed.
	 */
	protected void dragTransform2D(FigMouseEvent ipEvent,Point ipFrom,Point ipTo)
		{
		int nDx = ipTo.x - ipFrom.x;
		int nDy = ipTo.y - ipFrom.y;
		
		/**
		 *	Resolve the 2D press,drag,release into a 1D change; the remainder is
		 *	carried back into the end point so it counts toward the next drag.
		 */
		int nNotches;
		switch(mpDirection)
			{
			case UP:
			// Integer division truncates toward zero; with sensitivity 20, a drag of -45 gives 2
			// notches and leaves -5.
			nNotches = -nDy / mnSensitivity; // -'ve y is up!
			// Pulling the end point back by the remainder keeps sub-step motion; the base class
			// stores this point as the next start.
			ipTo.y -= (nDy % mnSensitivity);
			break;
			
			case DOWN:
			nNotches = nDy / mnSensitivity; 
			ipTo.y -= (nDy % mnSensitivity);
			break;
			
			case LEFT:
			nNotches = -nDx / mnSensitivity;
			ipTo.x -= (nDx % mnSensitivity);
			break;
			
			case RIGHT:
			nNotches = nDx / mnSensitivity;
			ipTo.x -= (nDx % mnSensitivity);
			break;
			
			default: throw new UnreachableCodeException();
			}
		// Called even when the notch count is zero.
		dragTransform1D(ipEvent,nNotches);
		}
	protected abstract void dragTransform1D(FigMouseEvent ipEvent,int inNotches);
	}
