package com.obradex.orbitclock.thread;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class ThreadIdioms {
	/**
	 * Tries to {@linkplain Thread#sleep(long) sleep} for the given number of milliseconds. Clears the sleeping
	 * thread's interrupt.
	 * 
	 * @return The value {@code true} if the sleep succeeded or was 0 duration; otherwise the value
	 * 		{@code false}.
	 */
	public static boolean sleep(long durationMils) {
		try {
			// Thread.sleep rejects negative durations with an IllegalArgumentException.
			Thread.sleep(durationMils);
		} catch (InterruptedException e) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Tries to {@linkplain Thread#sleep(long) sleep} for the given number of milliseconds, but skips the sleep if the
	 * given minimum duration is negative.
	 * 
	 * @return The value {@code true} if the sleep succeeded or was skipped due to a negative minimum duration;
	 * 		otherwise the value {@code false}.
	 * 
	 * @see #sleep(long)
	 */
	public static boolean sleepMin(long minDurationMils) {
		// Negative durations return true without sleeping; zero still calls sleep.
		return minDurationMils < 0 ? true : sleep(minDurationMils);
	}
	
	/**
	 * Runs the given runnable on the AWT event dispatch thread and waits for it to complete. Interrupts and
	 * exceptions thrown by the runnable are silently ignored.
	 */
	public static void invokeAndWait(Runnable r) {
		try {
			// Must not be called on the event dispatch thread, where SwingUtilities throws an
			// Error.
			SwingUtilities.invokeAndWait(r);
		} catch (InterruptedException e) {
			// ignore
		} catch (InvocationTargetException e) {
			// ignore
		}
	}
	
	/**
	 * Queues the given runnable on the AWT event dispatch thread and returns immediately.
	 */
	public static void invokeLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}
	
	/**
	 * Waits on the given object until notified. An interrupt ends the wait and is cleared.
	 * 
	 * @param lock Lock to {@linkplain Object#wait(long) wait} on.
	 * @return The value {@code true} if the wait ended without interruption; otherwise the value
	 * 		{@code false}.
	 */
	public static boolean tryWait(Object lock) {
		return tryWait(lock, 0);
	}
	
	/**
	 * Waits on the given object until notified or until the given time has passed. An interrupt ends the wait
	 * and is cleared.
	 * 
	 * @param lock Lock to {@linkplain Object#wait(long) wait} on.
	 * @param waitMils Maximum number of milliseconds to wait. If 0 the wait lasts until notified.
	 * @return The value {@code true} if the wait ended without interruption. {@code false} is returned if the
	 * 		wait is interrupted.
	 */
	public static boolean tryWait(Object lock, long waitMils) {
		// Object.wait requires holding the lock; re-entering is allowed if the caller already
		// holds it.
		synchronized (lock) {
			// A wait of 0 lasts until notified; the wait may also return spuriously, which callers
			// must tolerate by re-checking.
			try {lock.wait(waitMils);} catch (InterruptedException e) {return false;}
			return true;
		}
	}
	
	/**
	 * Waits on the given object until notified or until the given deadline. An interrupt ends the wait and is
	 * cleared.
	 * 
	 * @param lock Lock to {@linkplain Object#wait(long) wait} on.
	 * @param untilMils Deadline in milliseconds, as returned by System.currentTimeMillis(), to wait until.
	 * 		If the deadline is already reached no wait takes place.
	 * @return The value {@code true} if the wait ended without interruption or the deadline was already
	 * 		reached. {@code false} is returned if the wait is interrupted.
	 */
	public static boolean tryWaitUntil(Object lock, long untilMils) {
		synchronized (lock) {
			try {
				final long beginTime = System.currentTimeMillis();
				// Object.wait(0) would wait forever, so a reached deadline returns here instead of
				// passing 0.
				if (beginTime >= untilMils) {return true;}
				// May return early on notify or spuriously; the caller re-checks the deadline.
				lock.wait(untilMils - beginTime);
			} catch (InterruptedException e) {
				return false;
			}
			
			return true;
		}
	}
	
	/**
	 * Sleeps until the given deadline or until interrupted.
	 * 
	 * @param untilMils Deadline as a system time value, as returned by System.currentTimeMillis().
	 * @return {@code true} if the given deadline was reached or was reached in the past. If the sleep was
	 * 		interrupted {@code false} is returned. Deadlines already passed result in immediate successful
	 * 		return without sleeping at all.
	 */
	public static boolean trySleepUntil(long untilMils) {
		// Loops because sleep can end early; an exact match gives a zero-length sleep, then
		// returns.
		for (;;) {
			final long sleepMils = untilMils - System.currentTimeMillis();
			if (sleepMils < 0) {return true;}
			if (!sleep(sleepMils)) {return false;}
		}
	}
}
