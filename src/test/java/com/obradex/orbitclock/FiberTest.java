/*
 * Tests the fiber scheduler and the burned-text fade of a planet. Each fiber step returns a value,
 * read as the delay before its next step. A negative value ends the fiber, after which its stop is
 * called, and a step that throws is expected to stop that fiber too. With stop-when-empty set, the
 * scheduler thread ends once no fibers remain, which lets the tests join it.
 */
package com.obradex.orbitclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.obradex.fig.core.Figure;
import com.obradex.orbitclock.fiber.Fiber;
import com.obradex.orbitclock.fiber.FiberScheduler;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class FiberTest {

	/**
	 * Logs its name at each step and returns the given budgets in turn.
	 */
	static Fiber loggingFiber(final String name, final List<String> log, final long... budgets) {
		return new Fiber() {
			// Index of the next budget; one more step than there are budgets runs past the array
			// and throws.
			int mStep;

			public void start() {
			}

			public long step() {
				log.add(name);
				return budgets[mStep++];
			}

			public void stop() {
				log.add("stop " + name);
			}
		};
	}

	@Test
	public void schedulerStepsTheEarliestDueFiberFirstAndStopsFinishedOnes() throws Exception {
		// Synchronized because the scheduler's thread appends to the log while the test thread
		// reads it afterwards.
		List<String> log = Collections.synchronizedList(new ArrayList<String>());
		Fiber slow = loggingFiber("slow", log, 300, 300, -1);
		Fiber fast = loggingFiber("fast", log, 100, 100, -1);
		// With no budgets, its first step throws.
		Fiber broken = loggingFiber("broken", log);
		FiberScheduler scheduler = new FiberScheduler();
		scheduler.startFiber(slow);
		scheduler.startFiber(fast);
		scheduler.startFiber(broken);
		scheduler.setStopWhenEmpty(true);
		scheduler.start();
		scheduler.join(5000);

		assertFalse(scheduler.isAlive());
		assertTrue("a fiber whose step throws is stopped", log.remove("stop broken"));
		// Drops broken's single step entry, whose place in the log is not fixed.
		log.remove("broken");
		// Both are due at once at the start, in no fixed order.
		assertEquals(Arrays.asList("fast", "fast", "stop fast", "slow", "slow", "stop slow"),
				log.subList(2, log.size()));
		// A fiber the scheduler has already stopped is expected to be rejected.
		assertThrows(IllegalStateException.class, () -> scheduler.stopFiber(fast));
	}

	@Test
	public void burnedTextFadesAndRemovesItselfAtTheEnd() throws Exception {
		Figure figure = new Figure();
		Planet planet = new Planet(10, "SansSerif", figure);
		planet.setText("7");
		// burnText is expected to add a copy of the planet's text to the figure, and the returned
		// fiber to fade it over 800.
		Fiber fiber = planet.burnText(Color.red, 800);
		BurnedText copy = (BurnedText) figure.getDoodles().get(0);
		assertEquals("7", copy.getText());

		FiberScheduler scheduler = new FiberScheduler();
		scheduler.startFiber(fiber);
		scheduler.setStopWhenEmpty(true);
		scheduler.start();
		Thread.sleep(450);
		// invokeAndWait returns only after the events queued before it have run, so colour changes
		// posted to the event thread are in place before the paint is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		Color paint = (Color) copy.getPaint();
		// Half-way through the fade, at 450 of 800, the copy is expected to keep red's RGB with an
		// alpha strictly between transparent and opaque.
		assertEquals(Color.red.getRGB() & 0xFFFFFF, paint.getRGB() & 0xFFFFFF);
		assertTrue(paint.getAlpha() > 0 && paint.getAlpha() < 255);

		scheduler.join(5000);
		assertFalse(figure.getDoodles().contains(copy));
	}
}
