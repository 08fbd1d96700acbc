package com.obradex.fig.core.event;

/**
 *	A convenience class for <code>FigMouseMotionListener</code> which serves as an empty implementation so that all of the methods
 *	are implemented. It can then by subclassed so that only the methods of interest need be overriden.
 *  <p>
 *	{@link java.awt.event.MouseMotionAdapter java.awt.event.MouseMotionAdapter} is 
 *	very similar.
 */
public class FigMouseMotionAdaptor implements FigMouseMotionListener
	{
	/**
	 * All three handlers do nothing; override only the motion callbacks of interest.
	 */
	public void mouseCursorMoved(FigMouseEvent ipEvent) {}
	public void mouseCursorEntered(FigMouseEvent ipEvent) {}
	public void mouseCursorExited(FigMouseEvent ipEvent) {}
	}
