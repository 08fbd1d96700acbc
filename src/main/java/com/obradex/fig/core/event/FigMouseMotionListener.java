package com.obradex.fig.core.event;

/**
 *	A listener capable of responding to mouse motion: the cursor moving, entering,
 *	or exiting.
 */
public interface FigMouseMotionListener extends FigMouseListener
	{
	/**
	 * Each callback receives the same event type; motion carries the cursor position in logical
	 * and physical coordinates.
	 */
	public void mouseCursorMoved(FigMouseEvent ipEvent);
	public void mouseCursorEntered(FigMouseEvent ipEvent);
	public void mouseCursorExited(FigMouseEvent ipEvent);
	}
