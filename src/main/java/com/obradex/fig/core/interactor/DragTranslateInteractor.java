/*
 * Translates the view's transform by each raw cursor step while the chosen button is held, from
 * the previous physical point to the current one.
 */
package com.obradex.fig.core.interactor;

import com.obradex.fig.core.event.FigMouseEvent;

import java.awt.Point;

public class DragTranslateInteractor extends DragTransformInteractor2D
	{
	public DragTranslateInteractor(int inButton) { super(inButton); }
	
	public void dragTransform2D(FigMouseEvent ipEvent,Point ipFrom,Point ipTo)
		{
		ipEvent.getView().getFigureViewManager().getTransform().interactiveTranslate(ipFrom,ipTo);
		}
	}
