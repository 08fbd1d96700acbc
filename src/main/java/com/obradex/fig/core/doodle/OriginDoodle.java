package com.obradex.fig.core.doodle;

import java.awt.geom.Point2D;

/**
 * Provides a hint about an internal origin point.
 */
public interface OriginDoodle extends Doodle {

	/**
	 * Accesses the origin point of the doodle.
	 *
	 * @return given.
	 */
	public Point2D getOrigin();
}
