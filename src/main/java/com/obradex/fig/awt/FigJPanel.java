/*
 * Swing panel that displays figures. Painting and sizing go through its FigureViewManager, a
 * SwingFigureViewDelegate wired to this panel's mouse events. Repaints of a rectangle are passed
 * to an asynchronous repainter.
 */
package com.obradex.fig.awt;

import com.obradex.fig.core.FigureView;
import com.obradex.fig.core.FigureViewManager;
import com.obradex.fig.core.interactor.AwtTransformInteractor;
import com.obradex.fig.extra.awt.AsynchronousRepainter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class FigJPanel extends JPanel implements FigureView {

	private static final long serialVersionUID = 1L;

	private static boolean TRANSFORM_INTERACTOR_ENABLED_BY_DEFAULT = false ;
	
	public FigJPanel() {
		this(TRANSFORM_INTERACTOR_ENABLED_BY_DEFAULT);
	}
	
	/**
	 * Field initializers run before this body, so the manager already exists when the interactor
	 * is added.
	 */
	public FigJPanel(boolean pTransformInteractorEnabled) {
		if (pTransformInteractorEnabled) {
			mFigureViewManager.addTransformInteractor(new AwtTransformInteractor()) ;
		}
	}
	
	private FigureViewManager mFigureViewManager = new SwingFigureViewDelegate(this) ; 
	
	public final FigureViewManager getFigureViewManager() {
		return mFigureViewManager ;
	}

	@Override
	public void paintComponent(Graphics pGraphics) {
		super.paintComponent(pGraphics);
		// The base class paints the panel background first, and then the manager draws over it.
		mFigureViewManager.paint((Graphics2D)pGraphics) ;
	}
	
	public Dimension getDimensions() {
		return getSize() ;
	}
	
	private final AsynchronousRepainter mRepainter = new AsynchronousRepainter(this) ; 
	
	@Override
	public void repaint(Rectangle pRectangle) {
		mRepainter.redraw(pRectangle.x,pRectangle.y,pRectangle.width,pRectangle.height) ;
	}

}
