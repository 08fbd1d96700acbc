package com.obradex.fig.core;

import com.obradex.fig.core.doodle.CompoundDoodle;
import com.obradex.fig.core.doodle.Doodle;
import com.obradex.fig.extra.util.ListenerRegistry;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.Iterator;

/**
 * Figure is a CompoundDoodle that can be observed: subscribed FigureObservers
 * get notified whenever Doodles get added, removed or changed. The observers
 * are kept in a ListenerRegistry. Figure is where you start when you want to
 * draw doodles: add your doodle (or CompoundDoodle) to the Figure. Figure is
 * your main drawing area.
 */
public class Figure extends CompoundDoodle {

	private final ListenerRegistry mpObservers = new ListenerRegistry() ;
	
	public void subscribe(FigureObserver pObserver) {
		mpObservers.registerListener(pObserver) ;
	}
	
	public void unsubscribe(FigureObserver pObserver) {
		mpObservers.unregisterListener(pObserver) ;
	}
	
	@Override
	public void add(Doodle pDoodle) {
		// The base change happens first, so observers already see the doodle in the figure.
		super.add(pDoodle) ;
		// Observers run in registry order. An exception from one skips the rest and reaches the
		// caller.
		for (Iterator observers = mpObservers.iterateListeners(); observers.hasNext() ;) {
			((FigureObserver)observers.next()).doodleAdded(this,pDoodle) ;
		}
	}
	
	@Override
	public void remove(Doodle pDoodle) {
		// The doodle is already gone when observers hear of it.
		super.remove(pDoodle) ;
		for (Iterator observers = mpObservers.iterateListeners(); observers.hasNext() ;) {
			((FigureObserver)observers.next()).doodleRemoved(this,pDoodle) ;
		}
	}

	@Override
	public void sendDoodleChanged(Doodle pDoodle) {
		// Base handling runs before observers are told.
		super.sendDoodleChanged(pDoodle) ;
		for (Iterator observers = mpObservers.iterateListeners(); observers.hasNext() ;) {
			((FigureObserver)observers.next()).doodleChanged(this,pDoodle) ;
		}
	}
	
	/**
	 * Draws the Figure: calls draw on the CompoundDoodle.
	 * 
	 * @param pGraphics the graphics to draw on.
	 * @return The result of <code>draw</code>.
	 */
	public boolean paint(FigGraphics pGraphics) {
		return draw(pGraphics);
	}
	
	protected void mouseMoved(FigureView fig,Point2D pLogical,AffineTransform pTrans) {
		// A noop method to override 
	}

}
