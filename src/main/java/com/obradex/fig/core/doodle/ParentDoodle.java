package com.obradex.fig.core.doodle;

/**
 * A doodle that contains other doodles. Children report their changes to
 * their parent, which passes them up the hierarchy.
 */
public interface ParentDoodle extends Doodle {

	/**
	 * Informs this parent that the given doodle has changed and needs to be
	 * redrawn.
	 * 
	 * @param iDoodle the doodle that changed.
	 */
	public void sendDoodleChanged(Doodle iDoodle);

	/**
	 * Recursively searches this container for the given doodle.
	 * 
	 * @return {@code true} if the doodle is a child of this container or a
	 *         descendant of one of its children, {@code false} otherwise.
	 */
	public boolean hasDescendant(Doodle iDoodle);
}
