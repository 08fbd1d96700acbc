/*
 * Walks the segments of a sequence of shapes as one path, asking each shape for its own iterator
 * only when the previous one is used up. prep runs before each query and after each step, skipping
 * shapes with no segments, until a live iterator or the shared empty sentinel is current. Once the
 * sentinel is current, isDone is true and reading a segment throws NoSuchElementException.
 */
package com.obradex.fig.extra.awt.geom;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.util.Iterator;

/**
 * Java2D Path Iterator over multiple shapes.
 */
final class CompoundPathIterator implements PathIterator {

	private final boolean	   mzFlatnessSpecified;
	private final Iterator	   mpPaths;
	private final int	       mnWindingRule;
	private final AffineTransform	mpTransform;
	private final double	   mdFlatness;
	private PathIterator	   mpCurrent;
	/**
	 * A single shared sentinel; prep compares by identity against it to end its loop.
	 */
	private static final EmptyPathIterator	   gpDone	= new EmptyPathIterator();

	CompoundPathIterator(Iterator pPaths, int pnWindingRule, AffineTransform pTransform,
			double pdFlatness) {

		this.mpPaths = pPaths;
		this.mnWindingRule = pnWindingRule;
		this.mpTransform = pTransform;
		this.mdFlatness = pdFlatness;
		this.mzFlatnessSpecified = true;

		// The fields must be set before this call, since it reads all of them to build the first
		// member iterator.
		nextPathIterator();
	}

	CompoundPathIterator(Iterator pPaths, int pnWindingRule, AffineTransform pTransform) {

		this.mpPaths = pPaths;
		this.mnWindingRule = pnWindingRule;
		this.mpTransform = pTransform;
		this.mdFlatness = 0;
		this.mzFlatnessSpecified = false;

		nextPathIterator();
	}

	private void nextPathIterator() {

		if (mpPaths.hasNext()) {
			Shape lpShape = (Shape) mpPaths.next();

			// The flag picks the overload, so a flattening request reaches every member shape.
			if (mzFlatnessSpecified) {
				mpCurrent = lpShape.getPathIterator(mpTransform, mdFlatness);
			} else {
				mpCurrent = lpShape.getPathIterator(mpTransform);
			}
		} else {
			mpCurrent = gpDone;
		}
	}

	private void prep() {

		while (mpCurrent.isDone() && mpCurrent != gpDone) {
			nextPathIterator();
		}
	}

	// @see java.awt.geom.PathIterator#getWindingRule()
	public int getWindingRule() {
		// The given rule covers the combined path; each member's own rule is ignored.
		return mnWindingRule;
	}

	// @see java.awt.geom.PathIterator#isDone()
	public boolean isDone() {
		prep();
		return mpCurrent.isDone();
	}

	// @see java.awt.geom.PathIterator#next()
	public void next() {
		mpCurrent.next();
		prep();
	}

	// @see
	// java.awt.geom.PathIterator#currentSegment(float[])
	public int currentSegment(final float[] pCoords) {
		prep();
		return mpCurrent.currentSegment(pCoords);
	}

	// @see
	// java.awt.geom.PathIterator#currentSegment(double[])
	public int currentSegment(final double[] pCoords) {
		prep();
		return mpCurrent.currentSegment(pCoords);
	}

}
