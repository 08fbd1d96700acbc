/*
 * Forwards every Shape query to one wrapped shape fixed at construction. A subclass therefore
 * behaves exactly like that shape, overriding only what it changes or adding its own state.
 */
package com.obradex.fig.extra.awt.geom;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Adaptor for the Shape interface.
 */
public abstract class ShapeAdaptor implements Shape {

	/** original "wrapped" shape */
	protected final Shape	mpShape;

	/**
	 * pOriginal must be non-null, since every query calls straight through to it.
	 */
	protected ShapeAdaptor(Shape pOriginal) {
		mpShape = pOriginal;
	}

	// @see java.awt.Shape#getBounds()
	public Rectangle getBounds() {
		// Bounds come straight from the wrapped shape, so a subclass that adds state leaves them
		// unchanged unless it overrides this.
		return mpShape.getBounds();
	}

	// @see java.awt.Shape#getBounds2D()
	public Rectangle2D getBounds2D() {
		return mpShape.getBounds2D();
	}

	// @see java.awt.Shape#contains(double, double)
	public boolean contains(double pdX, double pdY) {
		return mpShape.contains(pdX, pdY);
	}

	// @see java.awt.Shape#contains(java.awt.geom.Point2D)
	public boolean contains(Point2D pPoint) {
		return mpShape.contains(pPoint);
	}

	// @see java.awt.Shape#intersects(double, double, double, double)
	public boolean intersects(double pdX, double pdY, double pdWidth, double pdHeight) {
		// Hit testing also goes to the wrapped shape, so it stays consistent with the bounds and
		// paths reported here.
		return mpShape.intersects(pdX, pdY, pdWidth, pdHeight);
	}

	// @see java.awt.Shape#intersects(java.awt.geom.Rectangle2D)
	public boolean intersects(Rectangle2D pRect) {
		return mpShape.intersects(pRect);
	}

	// @see java.awt.Shape#contains(double, double, double, double)
	public boolean contains(double pdX, double pdY, double pdWidth, double pdHeight) {
		return mpShape.contains(pdX, pdY, pdWidth, pdHeight);
	}

	// @see java.awt.Shape#contains(java.awt.geom.Rectangle2D)
	public boolean contains(Rectangle2D pRect) {
		return mpShape.contains(pRect);
	}

	// @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform)
	public PathIterator getPathIterator(AffineTransform pTransform) {
		// The wrapped shape's own iterator is returned, so its winding rule and segments pass
		// through unchanged.
		return mpShape.getPathIterator(pTransform);
	}

	// @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform, double)
	public PathIterator getPathIterator(AffineTransform pTransform, double pdFlatness) {
		// The flatness goes to the wrapped shape, which decides how curves are split into lines.
		return mpShape.getPathIterator(pTransform, pdFlatness);
	}

}
