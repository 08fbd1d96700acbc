/*
 * Rotates the view's transform by each notch count, zero included, that DragTransformInteractor1D
 * derives from a drag with the chosen button and direction.
 */
package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseEvent;

public class DragRotateInteractor extends DragTransformInteractor1D
	{
	public DragRotateInteractor(int inButton,DragDirection ipDirection,int inSensitivity)
		{
		super(inButton,ipDirection,inSensitivity);
		}
	protected void dragTransform1D(FigMouseEvent ipEvent,int inAmount)
		{
		ipEvent.getView().getFigureViewManager().getTransform().interactiveRotate(inAmount);		
		}
	}
