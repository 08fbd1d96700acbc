/*
 * Groups any number of shapes, in insertion order, and answers Shape queries for them as a whole.
 * Point and rectangle tests return true as soon as one member passes, and false for an empty
 * group. Bounds are the union of member bounds, and path iteration chains member paths through
 * CompoundPathIterator under an even-odd rule.
 */
package com.obradex.fig.extra.awt.geom;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A compound shape.
 */
public class CompoundShape implements Shape {

	private final int	       mnWindingRule;
	/**
	 * Duplicates are kept, and a shape added twice contributes its path twice.
	 */
	protected final List	   mpShapes	= new ArrayList();

	/**
	 * Constructor for compound shape.
	 */
	public CompoundShape() {
		// Even-odd applies to the combined path, so an area inside two overlapping member outlines
		// counts as outside when that path is filled.
		mnWindingRule = PathIterator.WIND_EVEN_ODD;
	}

	/**
	 * @param pShape
	 */
	public void add(Shape pShape) {
		mpShapes.add(pShape);
	}

	/**
	 * @param pShape
	 */
	public void remove(Shape pShape) {
		// List.remove drops only the first element equal to the argument; a shape not present
		// leaves the list unchanged.
		mpShapes.remove(pShape);
	}

	// @see java.awt.Shape#getBounds()
	public Rectangle getBounds() {
		Rectangle lRect = null;

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			// The first member's box seeds the union, and Rectangle.add grows it to cover each
			// later box: (0,0,10,10) and (5,5,10,10) give (0,0,15,15).
			if (lRect == null) {
				lRect = lShape.getBounds();
			} else {
				lRect.add(lShape.getBounds());
			}
		}

		// An empty group yields a zero-size rectangle at the origin rather than null.
		if (lRect == null) {
			lRect = new Rectangle();
		}

		return lRect;
	}

	// @see java.awt.Shape#getBounds2D()
	public Rectangle2D getBounds2D() {
		Rectangle2D lRect = null;

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			if (lRect == null) {
				lRect = lShape.getBounds2D();
			} else {
				lRect.add(lShape.getBounds2D());
			}
		}

		// As in getBounds, an empty group gives a zero-size rectangle at the origin.
		if (lRect == null) {
			lRect = new Rectangle2D.Float();
		}

		return lRect;
	}

	// @see java.awt.Shape#contains(double, double)
	public boolean contains(double pdX, double pdY) {

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			if (lShape.contains(pdX, pdY)) {
				return true;
			}
		}

		return false;
	}

	// @see java.awt.Shape#contains(java.awt.geom.Point2D)
	public boolean contains(Point2D pPoint) {

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			if (lShape.contains(pPoint)) {
				return true;
			}
		}

		return false;
	}

	// @see java.awt.Shape#intersects(double, double, double, double)
	public boolean intersects(double pdX, double pdY, double pdWidth, double pdHeight) {

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			if (lShape.intersects(pdX, pdY, pdWidth, pdHeight)) {
				return true;
			}
		}

		return false;
	}

	// @see java.awt.Shape#intersects(java.awt.geom.Rectangle2D)
	public boolean intersects(Rectangle2D pRect) {

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			if (lShape.intersects(pRect)) {
				return true;
			}
		}

		return false;
	}

	// @see java.awt.Shape#contains(double, double, double, double)
	public boolean contains(double pdX, double pdY, double pdWidth, double pdHeight) {

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			// Each member is tested alone, so a rectangle covered only by two members together
			// gives false.
			if (lShape.contains(pdX, pdY, pdWidth, pdHeight)) {
				return true;
			}
		}

		return false;
	}

	// @see java.awt.Shape#contains(java.awt.geom.Rectangle2D)
	public boolean contains(Rectangle2D pRect) {

		for (Iterator lShapes = mpShapes.iterator(); lShapes.hasNext();) {
			Shape lShape = (Shape) lShapes.next();

			if (lShape.contains(pRect)) {
				return true;
			}
		}

		return false;
	}

	// @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform)
	public PathIterator getPathIterator(AffineTransform pTransform) {
		// Each call starts a fresh iterator over the live list. Changing the list while that path
		// is being walked can make ArrayList's iterator throw ConcurrentModificationException.
		return new CompoundPathIterator(mpShapes.iterator(), mnWindingRule, pTransform);
	}

	// @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform, double)
	public PathIterator getPathIterator(AffineTransform pTransform, double pdFlatness) {
		// The flatness is passed on to every member's iterator.
		return new CompoundPathIterator(mpShapes.iterator(), mnWindingRule, pTransform,
				pdFlatness);
	}

}
