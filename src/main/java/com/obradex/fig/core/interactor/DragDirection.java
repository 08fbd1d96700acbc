/*
 * Picks the axis and sign a 1D drag interactor counts as positive notches.
 */
package com.obradex.fig.core.interactor;

public enum DragDirection
	{
	UP,
	DOWN,
	LEFT,
	RIGHT,
	}
