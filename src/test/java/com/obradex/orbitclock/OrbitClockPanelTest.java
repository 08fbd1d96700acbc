/*
 * Tests the orbit clock panel end to end: it builds a panel from parsed options, sizes it to 800
 * by 600 and paints it into an image for pixel checks. Further checks go through the solar
 * system's doodles and through private fields read by reflection. Tests that start the panel's
 * fibers poll against a deadline until planets show text or a red burned text appears, and they
 * always stop the panel in a finally block. Other tests check orbit interpolation at alignment
 * times, and panning, zooming and rotating through dispatched mouse events.
 */
package com.obradex.orbitclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obradex.clp.CommandLineParser;
import com.obradex.fig.core.FigureTransform;
import com.obradex.fig.core.doodle.CompoundDoodle;
import com.obradex.fig.core.doodle.Doodle;
import com.obradex.fig.core.doodle.ShapeDoodle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class OrbitClockPanelTest {

	/**
	 * Shared with OrbitClockOptionsTest.
	 */
	static OrbitClockOptions parse(String... args) {
		return CommandLineParser.parse(args, OrbitClockOptions.class);
	}

	/**
	 * Sized as the frame sizes it; the resize reaches the transform through the event queue.
	 */
	static OrbitClockPanel newPanel(OrbitClockOptions options) throws Exception {
		OrbitClockPanel panel = new OrbitClockPanel(options);
		panel.setSize(800, 600);
		// An empty task run to completion on the event thread means the events queued before it
		// have been handled.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		return panel;
	}

	static BufferedImage paint(OrbitClockPanel panel) {
		// Same size as the panel, so pixel (400, 300) is the panel's centre.
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		panel.paint(graphics);
		graphics.dispose();
		return image;
	}

	static <Type> List<Type> doodles(OrbitClockPanel panel, Class<Type> type) {
		List<Type> result = new ArrayList<Type>();
		// Visits only direct children of the solar system, not doodles nested inside planets.
		for (Doodle doodle : panel.mSolarSystem.getDoodles()) {
			if (type.isInstance(doodle))
				result.add(type.cast(doodle));
		}
		return result;
	}

	static Object field(Object object, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	static int rgb(Color color) {
		// Drops the alpha byte so colours compare by RGB alone.
		return color.getRGB() & 0xFFFFFF;
	}

	/**
	 * Runs the panel's fibers until every planet shows a character.
	 */
	static void runUntilPlanetsShowText(OrbitClockPanel panel) throws Exception {
		panel.start();
		try {
			// One deadline of 5 s shared by all planets, not one per planet.
			long end = System.currentTimeMillis() + 5000;
			for (Planet planet : doodles(panel, Planet.class)) {
				// "?" is taken as the text a planet shows before its first update.
				while (planet.getTextDoodle().getText().equals("?")) {
					assertTrue("planets not updated", System.currentTimeMillis() < end);
					Thread.sleep(10);
				}
			}
		} finally {
			// In finally, so the fibers stop even after a failed assertion.
			panel.stop();
		}
	}

	@Test
	public void startsWithTheSunAtTheCentreAndOnePlanetPerCharacter() throws Exception {
		OrbitClockOptions options = parse();
		OrbitClockPanel panel = newPanel(options);
		List<Planet> planets = doodles(panel, Planet.class);

		// The planets already stand on their orbits, clear of the sun.
		BufferedImage image = paint(panel);
		int yellow = rgb(Color.yellow);
		// The centre and the four points 90 px from it, at (400±90, 300) and (400, 300±90), are
		// all expected yellow.
		assertEquals(yellow, image.getRGB(400, 300) & 0xFFFFFF);
		assertEquals(yellow, image.getRGB(310, 300) & 0xFFFFFF);
		assertEquals(yellow, image.getRGB(490, 300) & 0xFFFFFF);
		assertEquals(yellow, image.getRGB(400, 210) & 0xFFFFFF);
		assertEquals(yellow, image.getRGB(400, 390) & 0xFFFFFF);
		String text = options.getOutputCalendar().formatDate(new Date());
		assertEquals(19, text.length());
		// One planet per character of the formatted date.
		assertEquals(text.length(), planets.size());
		// The sun plus the planets, with no other top-level doodle.
		assertEquals(1 + planets.size(), panel.mSolarSystem.getDoodles().size());
	}

	@Test
	public void planetsLineUpLeftOfTheSunAndTheFirstStepAtTheAlignmentBurnsRed() throws Exception {
		// A very long period keeps the planets where they stood at the alignment.
		OrbitClockPanel panel = newPanel(parse("-i", "yyyy-MM-dd HH:mm:ss.SSS",
				"-a", "2030-01-01 00:00:00.000", "-n", "2029-12-31 23:59:59.200", "-y", "1000000"));
		List<Planet> planets = doodles(panel, Planet.class);
		BurnedText red = null;
		// "Now" is 800 ms before the alignment, so the run passes through it within the 3 s poll.
		panel.start();
		try {
			long end = System.currentTimeMillis() + 3000;
			while (red == null && System.currentTimeMillis() < end) {
				Thread.sleep(10);
				for (BurnedText text : doodles(panel, BurnedText.class)) {
					if (rgb((Color) text.getPaint()) == rgb(Color.red))
						red = text;
				}
			}
		} finally {
			panel.stop();
		}
		assertNotNull("no red text at the alignment", red);
		// The red copy is expected to fade over 30000 ms and each white copy over 10000 ms.
		assertEquals(30000L, field(red, "mDuration"));
		int white = 0;
		for (BurnedText text : doodles(panel, BurnedText.class)) {
			if (rgb((Color) text.getPaint()) == rgb(Color.white)) {
				assertEquals(10000L, field(text, "mDuration"));
				++white;
			}
		}
		assertEquals("one white copy per planet before the alignment", planets.size(), white);

		// Every orbit is expected to share the first orbit's scale, to a relative 1e-4.
		float scale = ((CircularOrbit) field(planets.get(0), "mOrbit")).getScale();
		for (Planet planet : planets) {
			assertEquals(scale, ((CircularOrbit) field(planet, "mOrbit")).getScale(), scale * 1e-4);
			Point2D location = planet.getLocation();
			assertEquals(0, location.getY(), 0.5);
			// Lined up on the negative x axis, with y near 0 and each x beyond -199.
			assertTrue(location.getX() < -199);
		}
	}

	@Test
	public void bothInterpolationsReachEveryAlignmentAndMoveOnBetween() throws Exception {
		String[] names = { "c", "p" };
		Class<?>[] types = { CartesianInterpolationMaco.class, PolarInterpolationMaco.class };
		for (int i = 0; i < names.length; ++i) {
			// Neither sized nor started, because only orbit geometry is read; times count seconds
			// from the alignment at -a, so the alignments fall at 0, 60 and 180.
			OrbitClockPanel panel = new OrbitClockPanel(parse("-a", "2030-01-01 00:00:00",
					"--aat", "2030-01-01 00:01:00", "2030-01-01 00:03:00", "--mai", names[i]));
			for (Planet planet : doodles(panel, Planet.class)) {
				CircularOrbit orbit = (CircularOrbit) field(planet, "mOrbit");
				assertEquals(types[i], orbit.getClass());
				float radius = orbit.getRadius();
				for (double time : new double[] { 0, 60, 180 }) {
					Point2D location = orbit.getLocation(time);
					// At every alignment each planet is expected at (-radius, 0), to a relative
					// 1e-4.
					assertEquals(-radius, location.getX(), radius * 1e-4);
					assertEquals(0, location.getY(), radius * 1e-4);
				}
				for (double time : new double[] { 30, 120 })
					assertTrue(orbit.getLocation(time).distance(orbit.getLocation(time + 1)) > radius * 0.01);
			}
		}
	}

	@Test
	public void geometryAndFontOptionsReachTheDrawing() throws Exception {
		OrbitClockPanel panel = newPanel(parse("--SunRadius", "50", "--PlanetRadius", "20",
				"--InnerOrbitRadius", "150", "--PlanetSpacing", "30", "--InnerOrbitPeriod", "8",
				"--Font", "Serif", "-o", "yyyy-MM-dd", "-n", "2030-06-15 12:00:00"));
		runUntilPlanetsShowText(panel);

		BufferedImage image = paint(panel);
		// The sun radius of 50 around x = 400 puts x = 445 inside the sun and x = 455 on the black
		// background.
		assertEquals(rgb(Color.yellow), image.getRGB(445, 300) & 0xFFFFFF);
		assertEquals(0, image.getRGB(455, 300) & 0xFFFFFF);

		List<Planet> planets = doodles(panel, Planet.class);
		String text = "2030-06-15";
		assertEquals(text.length(), planets.size());
		for (int i = 0; i < planets.size(); ++i) {
			Planet planet = planets.get(i);
			// The last planet is innermost at 150, and each earlier one lies 30 further out; with
			// 10 planets the first orbits at 150 + 9·30 = 420.
			float radius = 150 + (planets.size() - 1 - i) * 30;
			assertEquals(radius, planet.getLocation().distance(0, 0), 0.01);
			assertEquals(text.substring(i, i + 1), planet.getTextDoodle().getText());
			Font font = planet.getTextDoodle().getFont();
			assertEquals("Serif", font.getFamily());
			// Both the font size and the circle width are expected to be twice the planet radius
			// of 20.
			assertEquals(40, font.getSize());
			Doodle circle = ((CompoundDoodle) planet.getDoodle()).getDoodles().get(0);
			assertTrue(circle instanceof ShapeDoodle);
			assertEquals(40, circle.getBounds(null, null).getWidth(), 1e-6);
		}
		// The last planet's orbit is the inner one, so it carries --InnerOrbitPeriod 8.
		CircularOrbit inner = (CircularOrbit) field(planets.get(planets.size() - 1), "mOrbit");
		assertEquals(8, inner.getPeriod(), 1e-3);
	}

	static void mouse(OrbitClockPanel panel, int id, int x, int y, int button) {
		// Click count 1 with no modifiers; the button is passed on its own.
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, x, y, 1, false, button));
	}

	static void wheel(OrbitClockPanel panel, int rotation) {
		// Always at the centre (400, 300), as a unit scroll of 3 units; the rotation's sign sets
		// the direction.
		panel.dispatchEvent(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(),
				0, 400, 300, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation));
	}

	@Test
	public void leftDragPansWheelZoomsAndWheelWithMiddleButtonRotates() throws Exception {
		OrbitClockPanel panel = newPanel(parse());
		FigureTransform transform = panel.getFigureViewManager().getTransform();

		mouse(panel, MouseEvent.MOUSE_PRESSED, 400, 300, MouseEvent.BUTTON1);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 410, 290, MouseEvent.BUTTON1);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 410, 290, MouseEvent.BUTTON1);
		mouse(panel, MouseEvent.MOUSE_MOVED, 450, 250, MouseEvent.NOBUTTON);
		// Dragging by (+10, -10) is expected to move the focus by (-10, +10), opposite to the
		// drag, while the move after release leaves it alone.
		assertEquals(-10, transform.getFocus().getX(), 1e-9);
		assertEquals(10, transform.getFocus().getY(), 1e-9);

		wheel(panel, 2);
		// With no button held, the wheel zooms: two notches give scale step 2 and leave the
		// rotation alone.
		assertEquals(2, transform.getScaleStep());
		assertEquals(0, transform.getRotationStep());

		mouse(panel, MouseEvent.MOUSE_PRESSED, 400, 300, MouseEvent.BUTTON2);
		wheel(panel, 1);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 400, 300, MouseEvent.BUTTON2);
		// While the middle button is held, one notch is expected to turn rotation step 0 into 15
		// and to leave the scale alone.
		assertEquals(15, transform.getRotationStep());
		assertEquals(2, transform.getScaleStep());

		wheel(panel, -1);
		// After release, a notch the other way zooms back to scale step 1 and keeps the rotation.
		assertEquals(1, transform.getScaleStep());
		assertEquals(15, transform.getRotationStep());
	}
}
