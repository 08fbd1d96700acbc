package com.obradex.fig.core;

import java.awt.Dimension;
import java.awt.Rectangle;

public interface FigureView {

	/**
	 * Returns the manager of this view. It allows you to change the transform.
	 * 
	 * @return FigureViewManager instance
	 */
	FigureViewManager getFigureViewManager();

	/**
	 * The rectangle is in physical coordinates; FigJPanel hands it to its repainter.
	 */
	void repaint(Rectangle pRectangle);

	/**
	 * Size in pixels. The transform's focus lands at the center of this size.
	 */
	Dimension getDimensions();
	
	void repaint();

}
