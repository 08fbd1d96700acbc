/*
 * Wraps a fiber with the clock time its next step is due, and orders wrappers by that time,
 * earliest first, for a priority queue.
 */
package com.obradex.orbitclock.fiber;

class FiberContainer implements Comparable<FiberContainer> {
	private final Fiber mFiber;
	private long mNextStepTime;
	
	/**
	 * The due time starts at 0, so a new fiber's first step runs at once.
	 */
	public FiberContainer(Fiber fiber) {mFiber = fiber;}
	
	Fiber getFiber() {return mFiber;}
	long getNextStepTime() {return mNextStepTime;}
	void setNextStepTime(long nextStepTime) {mNextStepTime = nextStepTime;}
	
	public int compareTo(FiberContainer o) {
		if (mNextStepTime < o.mNextStepTime) {return -1;}
		if (mNextStepTime > o.mNextStepTime) {return  1;}
		return 0;
	}
	
	boolean step() {
		final long budget = mFiber.step();
		if (budget < 0) {return false;}
		mNextStepTime = System.currentTimeMillis() + budget;
		return true;
	}
	
	void stop() {mFiber.stop();}
	
	@Override public String toString() {return "@" + mNextStepTime;}
}
