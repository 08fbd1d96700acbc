/*
 * Tests three doodle behaviours: how nested TransformedDoodles hit-test as origins change and
 * under zero scale, how ViewDoodle changes a rotation transform, and how ImageDoodle reports a
 * completed image to its parent.
 */
package com.obradex.fig.core.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DoodleTest {

	@Test
	public void transformedDoodleFollowsTheInnerOriginAndMissesWhenScaledToZero() {
		TransformedDoodle inner = new TransformedDoodle(new ShapeDoodle(new Rectangle(10, 10)));
		TransformedDoodle outer = new TransformedDoodle(inner);
		// Clearing the outer origin is expected to leave hit-testing alone, since (5, 5) lies
		// inside the 10 by 10 rectangle.
		outer.setOrigin(null);
		assertTrue(outer.contains(null, new Point(5, 5)));
		inner.setOrigin(new Point(100, 0));
		// Both now subtract the inner origin.
		assertTrue(outer.contains(null, new Point(-195, 5)));

		// With the x scale at zero, the same point that just hit is expected to miss.
		outer.setScaleX(0);
		assertFalse(outer.contains(null, new Point(-195, 5)));
	}

	@Test
	public void viewDoodleUndoesTheRotationAboutItsOrigin() {
		ViewDoodle view = new ViewDoodle(new ShapeDoodle(new Rectangle(10, 10)));
		view.setOrigin(new Point(10, 0));
		view.setRotationFixed(true);
		AffineTransform transform = AffineTransform.getRotateInstance(Math.PI / 2);
		view.adjustTransform(transform);
		// The origin itself still goes where the quarter turn sends it: (10, 0) to (0, 10).
		Point2D origin = transform.transform(new Point(10, 0), null);
		assertEquals(0, origin.getX(), 1e-9);
		assertEquals(10, origin.getY(), 1e-9);
		// A point one unit right of the origin ends at (1, 10), not at (0, 11) as under the plain
		// rotation, so the rotation no longer acts on the doodle around its origin.
		Point2D right = transform.transform(new Point(11, 0), null);
		assertEquals(1, right.getX(), 1e-9);
		assertEquals(10, right.getY(), 1e-9);
	}

	@Test
	public void imageDoodleRedrawsWhenItsImageIsComplete() {
		final List<Doodle> changed = new ArrayList<Doodle>();
		// A parent that records each doodle reported as changed, in place of redrawing.
		CompoundDoodle parent = new CompoundDoodle() {
			public void sendDoodleChanged(Doodle iDoodle) {
				changed.add(iDoodle);
			}
		};
		ImageDoodle image = new ImageDoodle(new Rectangle(10, 10), null);
		image.setParent(parent);
		// ALLBITS marks the image as fully loaded, and returning false tells AWT that no further
		// updates are wanted; the doodle is expected to report itself to its parent exactly once.
		assertFalse(image.imageUpdate(null, ImageObserver.ALLBITS, 0, 0, 10, 10));
		assertEquals(Arrays.asList(image), changed);
	}
}
