package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseEvent;

/**
 *	This <code>TransformInteractor</code> uses the scroll wheel to zoom in
 *	and out of the figure.
 */
public class WheelScaleInteractor extends WheelTransformInteractor
	{
	/**
	 * Scales only while the button-2 state matches the armed choice; reversal flips the sign.
	 */
	public WheelScaleInteractor(boolean zArmedWhenPressed,boolean zWheelReversed)
		{
		super(zArmedWhenPressed,zWheelReversed);
		}
	protected void wheelTransform(FigMouseEvent ipEvent,int inNumber)
		{
		ipEvent.getView().getFigureViewManager().getTransform().interactiveScale(inNumber);		
		}
	}
