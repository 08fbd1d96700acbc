/*
 * Runs fibers on its own thread and keeps them in a priority queue ordered by the time each next
 * step is due, always stepping the earliest due fiber first. Callers add and remove fibers under
 * the queue's monitor, and each change notifies the loop so it looks at the queue head again. The
 * loop waits on that monitor while the queue is empty or the head is not yet due. It ends when the
 * thread is interrupted, or once the queue empties if asked to.
 */
package com.obradex.orbitclock.fiber;

import com.obradex.orbitclock.thread.ThreadIdioms;

import java.util.Iterator;
import java.util.PriorityQueue;

public class FiberScheduler extends Thread {
	private final PriorityQueue<FiberContainer> mContainers = new PriorityQueue<FiberContainer>();
	private boolean mStopWhenEmpty;
	
	public void startFiber(Fiber fiber) {
		// start() runs on the caller's thread, before the fiber can be stepped.
		fiber.start();
		final FiberContainer container = new FiberContainer(fiber);
		synchronized (mContainers) {
			mContainers.add(container);
			mContainers.notify();
		}
	}
	
	public void stopFiber(Fiber fiber) {
		synchronized (mContainers) {
			for (Iterator<FiberContainer> iter = mContainers.iterator(); iter.hasNext();) {
				final Fiber fi = iter.next().getFiber();
				if (fi == fiber) {
					iter.remove();
					mContainers.notify();
					fi.stop();
					return;
				}
			}
		}
		throw new IllegalStateException("Fiber " + fiber + " is not managed by this FiberScheduler.");
	}
	
	@Override public void run() {
		synchronized (mContainers) {
			for (;;) {
				if (interrupted()) {break;}
				
				final FiberContainer container = mContainers.peek();
				if (container == null) {
					if (mStopWhenEmpty) {break;}
					// An interrupted wait clears the interrupt flag, so stop here.
					if (!ThreadIdioms.tryWait(mContainers)) {break;}
					continue;
				}
				
				final long nextStepTime = container.getNextStepTime();
				if (System.currentTimeMillis() < nextStepTime) {
					if (!ThreadIdioms.tryWaitUntil(mContainers, nextStepTime)) {break;}
					continue;
				}
				
				// The head is polled before stepping and is added back only after its due time
				// changes, so the heap order stays valid.
				mContainers.poll();
				try {
					if (container.step()) {mContainers.add(container);} else {container.stop();}
				} catch (Throwable t) {t.printStackTrace(); container.stop();}
			}
			
			// Fibers still queued here are dropped without stop() being called.
			mContainers.clear();
		}
	}
	
	public boolean getStopWhenEmpty() {return mStopWhenEmpty;}
	public void setStopWhenEmpty(boolean stopWhenEmpty) {
		synchronized (mContainers) {
			mStopWhenEmpty = stopWhenEmpty;
			mContainers.notify();	
		}
	}
	
	@SuppressWarnings("unused") private void writeDebugOutput() {
		final StringBuilder sb = new StringBuilder();
		sb.append("(");
		boolean first = true;
		long lastTime = System.currentTimeMillis();
		for (FiberContainer container : mContainers) {
			if (!first) {sb.append(", ");}
			final long nextStepTime = container.getNextStepTime();
			sb.append(nextStepTime - lastTime);
			lastTime = nextStepTime;
			first = false;
		}
		sb.append(")");
		System.out.println(sb);
	}
}
