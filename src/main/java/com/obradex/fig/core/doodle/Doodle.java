package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Holds shapes that can be drawn onto a graphics context, or identified.
 */
public interface Doodle {

	/**
	 * Internal access routine to permit setting the parent, used to form a
	 * hierarchy data structure.
	 * 
	 * @param iParent The new parent.
	 */
	public void setParent(ParentDoodle iParent);

	/**
	 * Feeds the doodle into the provided graphics context.
	 * 
	 * @param iGraphics A graphics context on which this doodle can draw.
	 * @return {@code true} if the item was drawn completely.
	 */
	public boolean draw(FigGraphics iGraphics);

	/**
	 * Gets the Z-Order of the item. Higher numbers are "on top" (i.e. near) of
	 * lower numbers. If multiple objects are at the same Z, which is on top is not
	 * defined.
	 * 
	 * @return The item's Z
	 */
	public float getZOrder();

	/**
	 * Gets the logical bounds for the shape.
	 * 
	 * @param iGraphicsTransform a cumulative graphics transform to apply locally.
	 * @param iOutputRectangle the rectangle to redefine with the new bounds.
	 * @return given.
	 */
	public Rectangle2D getBounds(AffineTransform iGraphicsTransform,
			Rectangle2D iOutputRectangle);

	/**
	 * Returns {@code true} if the shape contains the specified double precision
	 * coordinates.
	 * 
	 * @param iGraphicsTransform a cumulative graphics transform to apply locally.
	 * @param iPoint the point to test.
	 * @return {@code true} if the point is contained.
	 */
	public boolean contains(AffineTransform iGraphicsTransform, Point2D iPoint);
}
