/*
 * Rotates the view's transform by the signed wheel amount WheelTransformInteractor passes on,
 * already negated when reversed, and only while the middle button's pressed state matches the
 * armed setting.
 */
package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseEvent;

/**
 *	This <code>TransformInteractor</code> rotates the view in response to
 *	scroll-wheel activity.
 */
public class WheelRotateInteractor extends WheelTransformInteractor
	{
	public WheelRotateInteractor(boolean zArmedWhenPressed,boolean zWheelReversed)
		{
		super(zArmedWhenPressed,zWheelReversed);
		}
	protected void wheelTransform(FigMouseEvent ipEvent,int inNumber)
		{
		ipEvent.getView().getFigureViewManager().getTransform().interactiveRotate(inNumber);	
		}
	}
