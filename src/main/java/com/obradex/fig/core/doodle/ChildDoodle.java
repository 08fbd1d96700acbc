package com.obradex.fig.core.doodle;

/**
 * Base class for doodles that have a parent doodle.
 */
public abstract class ChildDoodle implements Doodle {

	/**
	 * The parent of this doodle.
	 */
	protected ParentDoodle	mParent;

	/**
	 * Gets the parent of this doodle.
	 * 
	 * @return given.
	 */
	public ParentDoodle getParent() {
		return mParent;
	}

	/**
	 * Internal access routine to permit setting the parent, used to form a
	 * hierarchy data structure.
	 * 
	 * @param iParent the new parent.
	 */
	public void setParent(ParentDoodle iParent) {
		this.mParent = iParent;
	}

	/**
	 * Access routine to tell the parent the area covered by this Doodle needs to
	 * be re-drawn.
	 */
	public void redraw() {
		if (mParent != null) {
			// Without a parent the change is not reported anywhere and nothing is repainted.
			mParent.sendDoodleChanged(this);
		}
	}
}
