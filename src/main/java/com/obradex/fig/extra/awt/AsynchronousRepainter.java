/*
 * Merges repaint requests for one component into at most one pending task on the Swing event
 * thread. Calls made before that task runs are folded into it: a full redraw wins over any region,
 * and region requests grow the pending rectangle to cover each new one. Every access to the
 * pending task, including its run, locks this repainter.
 */
package com.obradex.fig.extra.awt;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

public final class AsynchronousRepainter {

	private final class RunnableRepainter implements Runnable {

		Rectangle mBounds;

		RunnableRepainter(Rectangle pBounds) {
			mBounds = pBounds;
			SwingUtilities.invokeLater(this);
		}

		RunnableRepainter() {
			this(null);
		}

		RunnableRepainter(int pnX, int pnY, int pnWidth, int pnHeight) {
			this(new Rectangle(pnX, pnY, pnWidth, pnHeight));
		}

		// @see java.lang.Runnable#run()
		public void run() {
			// Locking the outer object makes run wait until the redraw call that queued it has
			// stored it in mPending, so the clear below always comes after that assignment.
			synchronized (AsynchronousRepainter.this) {
				if (mBounds == null) {
					mComponent.repaint();
				} else {
					mComponent
						.repaint(mBounds.x, mBounds.y, mBounds.width, mBounds.height);
				}
				// Clearing lets the next redraw queue a fresh task instead of merging into one
				// that has already painted.
				mPending = null;
			}
		}

		void add() {
			// A null rectangle means the whole component.
			mBounds = null;
		}

		void add(int pnX, int pnY, int pnWidth, int pnHeight) {

			// Once the task is full, a region request leaves it full. Otherwise the rectangle
			// grows to cover both: pending (0,0,10,10) plus (20,20,5,5) gives (0,0,25,25).
			if (mBounds != null) {
				mBounds.add(new Rectangle(pnX, pnY, pnWidth, pnHeight));
			}
		}

	}

	private final Component	      mComponent;
	private RunnableRepainter	  mPending	= null;

	public AsynchronousRepainter(Component pComponent) {
		mComponent = pComponent;
	}

	public synchronized void redraw() {

		if (mPending == null) {
			mPending = new RunnableRepainter();
		} else {
			mPending.add();
		}
	}

	public synchronized void redraw(int pnX, int pnY, int pnWidth, int pnHeight) {

		if (mPending == null) {
			mPending = new RunnableRepainter(pnX, pnY, pnWidth, pnHeight);
		} else {
			mPending.add(pnX, pnY, pnWidth, pnHeight);
		}
	}
}
