package com.obradex.fig.core.doodle;

import com.obradex.fig.core.ToolTip;

/**
 * A child doodle with its own Z-order and tooltip.
 */
public abstract class FlatDoodle extends ChildDoodle implements ToolTip {

	/**
	 * The Z-order of this doodle.
	 */
	protected float		mZ;

	/**
	 * Creates a doodle with Z-order 0.
	 */
	public FlatDoodle() {
	}

	/**
	 * Creates a doodle with the given Z-order.
	 * 
	 * @param iZ the (possibly negative) zOrder. No checking is performed.
	 */
	public FlatDoodle(float iZ) {
		this.mZ = iZ;
	}

	/**
	 * Accesses the Z Order, relative to 0.
	 *
	 * @return the relative order
	 */
	public float getZOrder() {
		return mZ;
	}

	/**
	 * Controls the Z Order, relative to 0, and requests a redraw.
	 *
	 * @param iZ the new Z order.
	 */
	public void setZOrder(float iZ) {
		// Changing Z alone can leave a parent compound out of order; the redraw notice reaches the
		// parent so it repaints.
		this.mZ = iZ;
		redraw();
	}

	// ************************************* TOOL-TIP STRATEGY IMP
	// ********************************************** */

	/**
	 * The tooltip text of this doodle.
	 */
	protected String	mToolTip;

	/**
	 * Gets the tooltip for this doodle.
	 *
	 * @return The string used as a tooltip - null represents the reset state
	 */
	public String getToolTip() {
		return this.mToolTip;
	}

	/**
	 * Sets the tooltip for this doodle.
	 *
	 * @param iToolTip The string to set as a tooltip - null clears it
	 */
	public void setToolTip(String iToolTip) {
		// No redraw is requested here; the new tooltip is read the next time the mouse moves over
		// the doodle.
		this.mToolTip = iToolTip;
	}
}
