package com.obradex.fig.extra.awt.geom;

import java.awt.geom.PathIterator;
import java.util.NoSuchElementException;

/**
 * Java2D Path Iterator over no segments.
 */
class EmptyPathIterator implements PathIterator {

	EmptyPathIterator() {
		super();
	}

	// @see java.awt.geom.PathIterator#getWindingRule()
	public int getWindingRule() {
		return PathIterator.WIND_EVEN_ODD;
	}

	// @see java.awt.geom.PathIterator#isDone()
	public boolean isDone() {
		// Always done. CompoundPathIterator uses an instance as its end sentinel.
		return true;
	}

	// @see java.awt.geom.PathIterator#next()
	public void next() {
	}

	// @see
	// java.awt.geom.PathIterator#currentSegment(float[])
	public int currentSegment(final float[] pCoords) {
		// There is never a current segment, so callers must check isDone first.
		throw new NoSuchElementException();
	}

	// @see
	// java.awt.geom.PathIterator#currentSegment(double[])
	public int currentSegment(final double[] pCoords) {
		throw new NoSuchElementException();
	}

}
