package com.obradex.fig.core.event;

/**
 * 	A convenience class for <code>FigMouseButtonListener</code> which serves
 * 	as an empty implementation so that all of the methods are implemented. 
 * 	It can then by subclassed so that only the methods of interest need be 
 * 	overriden.
 * <p>
 *	{@link java.awt.event.MouseAdapter java.awt.event.MouseAdapter} is 
 *	very similar.
 */
public class FigMouseButtonAdaptor implements FigMouseButtonListener
	{
	/**
	 * Both handlers do nothing, so a subclass overrides only the press or release it needs.
	 */
	public void mouseButtonPressed(FigMouseEvent ipEvent) {}
	public void mouseButtonReleased(FigMouseEvent ipEvent) {}
	}
