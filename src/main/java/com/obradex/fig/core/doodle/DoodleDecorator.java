package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A ParentDoodle that adds a behavior to an existing doodle.
 */
abstract public class DoodleDecorator extends ChildDoodle implements
	     ParentDoodle {

	/**
	 * The decorated doodle.
	 */
	protected final Doodle	mDoodle;

	/**
	 * Retrieves the decorated doodle.
	 */
	public Doodle getDoodle() {
		return mDoodle;
	}

	/**
	 * Constructor - should be called by specific class instances.
	 */
	public DoodleDecorator(Doodle iDoodle) {
		if (iDoodle == null) {
			throw new NullPointerException("iDoodle");
		}
		this.mDoodle = iDoodle;
		// The wrapped doodle reports changes to this decorator, which forwards them to its own
		// parent.
		iDoodle.setParent(this);
	}

	/**
	 * Forwarding method.
	 */
	public boolean contains(AffineTransform iGraphicsTransform, Point2D iPoint) {
		return mDoodle.contains(iGraphicsTransform, iPoint);
	}

	/**
	 * Forwarding method.
	 */
	public boolean draw(FigGraphics iGraphics) {
		return mDoodle.draw(iGraphics);
	}

	/**
	 * Forwarding method.
	 */
	public Rectangle2D getBounds(AffineTransform iGraphicsTransform,
		     Rectangle2D iOutputRectangle) {
		return mDoodle.getBounds(iGraphicsTransform, iOutputRectangle);
	}

	/**
	 * Forwarding method.
	 */
	public float getZOrder() {
		return mDoodle.getZOrder();
	}

	/**
	 * Forwarding method.
	 */
	public void sendDoodleChanged(Doodle iDoodle) {
		// Forward the refresh request.
		if (mParent != null) {
			mParent.sendDoodleChanged(iDoodle);
		}
	}

	public boolean hasDescendant(Doodle iDoodle) {
		// Reference identity is checked first, then the search recurses only when the wrapped
		// doodle is itself a parent.
		if (iDoodle == mDoodle) {
			return true;
		}
		if (mDoodle instanceof ParentDoodle) {
			return ((ParentDoodle) mDoodle).hasDescendant(iDoodle);
		}
		return false;
	}
}
