/*
 * Base for wrappers around another FigGraphics. Every method forwards unchanged to the wrapped
 * instance, so a subclass overrides only the calls it alters.
 */
package com.obradex.fig.core;

import com.obradex.fig.core.doodle.Doodle;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class FigGraphicsDecorator implements FigGraphics {

	protected final FigGraphics mpFigGraphics ;
	protected FigGraphicsDecorator(FigGraphics pFigGraphics) {
		mpFigGraphics = pFigGraphics ;
	}
	
	public Graphics2D getGraphics() {
		return mpFigGraphics.getGraphics() ;
	}

	/**
	 * Stores the graphics on the wrapped object, so the change is seen by it and by any other
	 * holder of that object.
	 */
	public void setGraphics(Graphics2D pGraphics) {
		mpFigGraphics.setGraphics(pGraphics) ;
	}
	
	public FigureView getView() {
		return mpFigGraphics.getView() ;
	}
	
	public DetailLevel getDetailLevel() {
		return mpFigGraphics.getDetailLevel() ;
	}
	
	public double getScale() {
		return mpFigGraphics.getScale() ;
	}
	
	public double getRotation() {
		return mpFigGraphics.getRotation() ;
	}

	public void drawOnTop(Doodle pDoodle, AffineTransform pTransform) {
		mpFigGraphics.drawOnTop(pDoodle,pTransform) ;
	}
	
}
