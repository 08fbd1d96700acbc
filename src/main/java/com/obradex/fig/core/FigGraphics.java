package com.obradex.fig.core;

import com.obradex.fig.core.doodle.Doodle;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Interface to Graphics2D, basically, but it also tells you the DetailLevel and scale.
 * The scale and DetailLevel allow a <code>Doodle</code> to adjust its repainting for
 * performance: when zoomed out, displaying detail is not worth it and it actually
 * becomes quite expensive, so it is better to display a scaled down doodle.
 */
public interface FigGraphics {
	
	Graphics2D getGraphics() ;

	/**
	 * Replaces the Graphics2D that later drawing uses.
	 */
	void setGraphics(Graphics2D graphics) ;
	
	/**
	 * The view being painted. Its manager owns the transform behind getScale and getRotation.
	 */
	FigureView getView() ;
	
	DetailLevel getDetailLevel() ;
	
	/**
	 * Returns the current scale of the FigureTransform. A scale of 1 gives
	 * normal sized doodles, a scale of smaller than 1 gives smaller doodles,
	 * a scale of larger than 1 gives larger doodles.
	 * 
	 * @return Doodle scale.
	 */
	double getScale() ;
	
	/**
	 * Rotation in radians. Realize you'll need this if you
	 * want to draw non-circular things efficiently or draw text normally.
	 */
	double getRotation() ; 
	
	/**
	 * Draws the <code>Doodle</code> at a later time using the
	 * <code>AffineTransform</code>, so that it is drawn on top of the rest.
	 * Doodles are drawn in the order they are requested.
	 */
	void drawOnTop(Doodle pDoodle, AffineTransform pTransform) ;

}
