package com.obradex.fig.core.event;

/**
 * 	A listener capable of responding when a mouse button is pressed or released.
 */
public interface FigMouseButtonListener extends FigMouseListener
	{
	/**
	 * 	Notification that a mouse button was pressed.
	 */
	public void mouseButtonPressed(FigMouseEvent ipEvent);
	/**
	 * 	Notification that a mouse button was released.
	 */
	public void mouseButtonReleased(FigMouseEvent ipEvent);
	}
