package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A ParentDoodle that groups a set of peer doodles together into a single parent
 * for convenience.
 */
public class CompoundDoodle extends FlatDoodle implements ParentDoodle {

	/**
	 * The set of doodles, can be of any size, no known maximum.
	 */
	protected final List<Doodle>		mDoodles		= new ArrayList<Doodle>();

	/**
	 * Keeps track of whether or not the list of doodles is sorted. Only if
	 * it isn't sorted does the work of sorting occur.
	 */
	protected boolean					mDoodlesSorted	= false;

	/**
	 * Method to add a doodle to this compound, with no way to specify where.
	 */
	public synchronized void add(Doodle iDoodle) {
		if (iDoodle == null) {
			return;
		}
		mDoodles.add(iDoodle);
		// Appending can break Z-order, so the list is marked for re-sorting on the next draw or
		// lookup.
		mDoodlesSorted = false;
		iDoodle.setParent(this);
		// The change notice also clears this compound's cached bounds before passing it up.
		sendDoodleChanged(iDoodle);
	}

	/**
	 * Method to remove a doodle from this Compound.
	 */
	public synchronized void remove(Doodle iDoodle) {
		if (iDoodle == null) {
			return;
		}
		mDoodles.remove(iDoodle);
		// The detached child still reports the change through this compound, so the area it
		// covered gets repainted.
		iDoodle.setParent(null);
		sendDoodleChanged(iDoodle);
	}

	/**
	 * Returns a copy of the list of doodles.
	 */
	public synchronized List<Doodle> getDoodles() {
		return new ArrayList<Doodle>(mDoodles);
	}

	/**
	 * Sorts the doodle list by Z-order.
	 */
	private void sortDoodles() {
		if (mDoodlesSorted) {
			// Nothing to do
			return;
		}
		// Run the sort.
		Collections.sort(mDoodles, ZComparator.gZComparator);
		mDoodlesSorted = true;
	}

	/**
	 * Finds the topmost child doodle at the specified location, if any.
	 * 
	 * @param iGraphicsTransform a transform through which our shapes should be
	 *        identified.
	 * @param iPoint the logical point to look up.
	 * @return the topmost doodle containing the point, or null if none.
	 */
	public synchronized Doodle identifyDoodle(AffineTransform iGraphicsTransform, Point2D iPoint) {
		// The list may be out of order after drawing found misplaced doodles.
		sortDoodles();

		// Search from the top of the stacking order down.
		for (int i = mDoodles.size() - 1; i >= 0; i--) {
			Doodle doodle = mDoodles.get(i);
			if (doodle.contains(iGraphicsTransform, iPoint)) {
				return doodle;
			}
		}
		return null;
	}

	/**
	 * Gets a list of all child doodles at the specified point, topmost first,
	 * rather than just the first one found.
	 * 
	 * @param iGraphicsTransform a transform through which our shapes should be
	 *        identified.
	 * @param iPoint the logical point to look up.
	 * @return given.
	 */
	public synchronized List<Doodle> getDoodlesAt(AffineTransform iGraphicsTransform, Point2D iPoint) {
		List<Doodle> shapes = new ArrayList<Doodle>();

		// The list may be out of order after drawing found misplaced doodles.
		sortDoodles();

		// Pick up the list of doodles that have "hit" the point.
		for (int i = mDoodles.size() - 1; i >= 0; i--) {
			Doodle doodle = mDoodles.get(i);
			if (doodle.contains(iGraphicsTransform, iPoint)) {
				shapes.add(doodle);
			}
		}
		return shapes;
	}

	/**
	 * Drops the cached bounds and informs our parent that one of our children
	 * has changed state.
	 */
	public void sendDoodleChanged(Doodle iDoodle) {
		clearTransients();
		if (mParent != null) {
			mParent.sendDoodleChanged(iDoodle);
		}
	}

	/**
	 * Gets the union of the bounds of all child doodles. The result is cached
	 * until a child changes.
	 * 
	 * @param iGraphicsTransform a cumulative graphics transform to apply locally.
	 * @param iOutputRectangle the rectangle to receive the bounds, or null to
	 *        create a new one.
	 * @return given.
	 */
	synchronized public Rectangle2D getBounds(AffineTransform iGraphicsTransform,
			Rectangle2D iOutputRectangle) {
		if (iOutputRectangle == null) {
			iOutputRectangle = new Rectangle2D.Double();
		}
		Rectangle2D ourBounds = this.mBounds;
		if (ourBounds == null) {
			// Scratch rectangle that receives each child's bounds.
			Rectangle2D io = new Rectangle2D.Double();
			for (Doodle doodle : mDoodles) {
				doodle.getBounds(iGraphicsTransform, io);
				if (ourBounds == null) {
					// The first child's bounds are cloned because the scratch rectangle is reused
					// for every following child.
					ourBounds = (Rectangle2D) io.clone();
					this.mBounds = ourBounds;
				} else {
					ourBounds.add(io);
				}
			}
			if (ourBounds == null) {
				// No doodles.
				ourBounds = io;
			}
		}
		iOutputRectangle.setRect(ourBounds);
		return iOutputRectangle;
	}

	public synchronized boolean contains(AffineTransform iGraphicsTransform, Point2D iPoint) {
		for (Doodle doodle : mDoodles) {
			boolean contains = doodle.contains(iGraphicsTransform, iPoint);
			if (contains) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the Z-order of the first child in sorted order, or 0 when there are
	 * no children.
	 * 
	 * @return The item's Z
	 */
	public synchronized float getZOrder() {
		sortDoodles();
		// After sorting, the first child has the lowest Z, so a compound reports its bottom
		// child's Z-order.
		return mDoodles.isEmpty() ? 0.0f : mDoodles.get(0).getZOrder();
	}

	/**
	 * Not supported; the Z-order of a compound follows its children.
	 * 
	 * @param iZ ignored.
	 */
	public void setZOrder(float iZ) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Draws all child doodles in Z-order.
	 * 
	 * @param iGraphics a graphics context on which this doodle can draw.
	 * @return {@code false} if any child was found out of order or did not draw
	 *         completely.
	 */
	synchronized public boolean draw(FigGraphics iGraphics) {
		// Run a sort prior to painting in case doodles were added out of order.
		sortDoodles();
		boolean drawnCompletely = true;
		float prevZ = Float.NEGATIVE_INFINITY;
		for (Doodle doodle : mDoodles) {
			float ourZ = doodle.getZOrder();
			// A child's Z-order may have changed since the last sort.
			if (ourZ < prevZ) {
				// Force a re-sort and report the drawing as incomplete.
				mDoodlesSorted = false;
				drawnCompletely = false;
			}
			drawnCompletely &= doodle.draw(iGraphics);
			prevZ = ourZ;
		}
		return drawnCompletely;
	}

	/**
	 * Eliminate stored bounds.
	 */
	private void clearTransients() {
		mBounds = null;
	}

	/**
	 * The cached bounds, if any. Transient.
	 */
	private transient Rectangle2D	mBounds;

	/**
	 * Checks whether the given doodle is a child of this compound or a
	 * descendant of one of its children.
	 *
	 * @return {@code true} if the doodle is a descendant.
	 */
	public synchronized boolean hasDescendant(Doodle iDoodle) {
		for (Doodle ourDoodle : mDoodles) {
			// We're importantly checking for pointer equality.
			if (iDoodle == ourDoodle) {
				return true;
			}
			if (!(ourDoodle instanceof ParentDoodle)) {
				continue;
			}
			if (((ParentDoodle) ourDoodle).hasDescendant(iDoodle)) {
				return true;
			}
		}
		return false;
	}
}
