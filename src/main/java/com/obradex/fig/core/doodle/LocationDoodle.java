package com.obradex.fig.core.doodle;

import java.awt.geom.Point2D;

/**
 * A doodle whose location can be read and changed.
 */
public interface LocationDoodle extends OriginDoodle {

	/**
	 * Accesses the location of the doodle.
	 * 
	 * @return the location of the doodle.
	 */
	public Point2D getLocation();

	/**
	 * Changes the location of the doodle.
	 * 
	 * @param iLocation the new location.
	 */
	public void setLocation(Point2D iLocation);
}
