/*
 * Holds the Graphics2D, view and detail level used while drawing. Scale and rotation are read live
 * from the view's transform. Doodles queued with drawOnTop are drawn later, in request order, when
 * runDrawOnTop is called.
 */
package com.obradex.fig.core;

import com.obradex.fig.core.doodle.Doodle;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FigGraphicsImpl implements FigGraphics {
	
	protected Graphics2D mpGraphics ;
	private final FigureView mpView ;
	
	protected FigGraphicsImpl(Graphics2D pGraphics,FigureView pView) {
		mpGraphics = pGraphics ;
		mpView = pView ;
	}
	
	public Graphics2D getGraphics() {
		return mpGraphics ;
	}

	public void setGraphics(Graphics2D pGraphics) {
		mpGraphics = pGraphics ;
	}
	
	public FigureView getView() {
		return mpView; 
	}
	
	private DetailLevel mpDetailLevel = DetailLevel.NORMAL ;
	public DetailLevel getDetailLevel() {
		return mpDetailLevel ;
	}
	public void setDetailLevel(DetailLevel pDetailLevel) {
		mpDetailLevel = pDetailLevel ;
	}
	
	public double getScale() {
		return mpView.getFigureViewManager().getTransform().getScale() ;
	}

	public double getRotation() {
		return mpView.getFigureViewManager().getTransform().getRotation() ;
	}

	/**
	 * These two lists run in parallel: index i of one pairs with index i of the other, so both are
	 * always appended together.
	 */
	private List mpDrawOnTopDoodles = new ArrayList() ;
	private List mpDrawOnTopTransforms = new ArrayList() ;
	
	public void drawOnTop(Doodle pDoodle, AffineTransform pTransform) {
		mpDrawOnTopDoodles.add(pDoodle) ;
		mpDrawOnTopTransforms.add(pTransform) ;
	}
	
	void runDrawOnTop() {
		// Saves the current transform so it can be restored after each queued doodle has set its
		// own.
		AffineTransform oldTransform = mpGraphics.getTransform() ;
		Iterator drawOnTopDoodles = mpDrawOnTopDoodles.iterator() ;
		Iterator drawOnTopTransforms = mpDrawOnTopTransforms.iterator() ;
		while (drawOnTopDoodles.hasNext()) {
			Doodle doodle = (Doodle)drawOnTopDoodles.next() ;
			AffineTransform transform = (AffineTransform)drawOnTopTransforms.next() ;
			mpGraphics.setTransform(transform) ;
			// Each doodle draws through this object, so it sees the same detail level and
			// graphics.
			doodle.draw(this) ;
		}
		mpGraphics.setTransform(oldTransform) ;
	}
	
}
