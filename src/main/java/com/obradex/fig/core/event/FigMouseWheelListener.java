package com.obradex.fig.core.event;

/**
 *	A listener capable of responding to rotation of the mouse wheel; the signed
 *	amount is available through <code>getWheelRotation</code>.
 */
public interface FigMouseWheelListener extends FigMouseListener
	{
	/**
	 * The signed amount comes from getWheelRotation, and is zero for mice without a wheel.
	 */
	public void mouseWheelRotated(FigMouseEvent ipEvent);
	}
