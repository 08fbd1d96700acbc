package com.obradex.orbitclock.fiber;

/**
 * A task that is run in small steps by a {@link FiberScheduler}.
 */
public interface Fiber {
	// Called once before the fiber is scheduled.
	void start();
	
	/**
	 * Runs the next step of the task.
	 * 
	 * @return The number of milliseconds until step() should be called again. If negative the fiber is
	 * 		removed from the scheduler and {@link #stop()} is called.
	 */
	long step();
	
	// Called when the fiber is removed from the scheduler.
	void stop();
}
