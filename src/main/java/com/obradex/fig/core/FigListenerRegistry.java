/*
 * Keeps a separate mouse-listener registry for each doodle in a map keyed by that doodle. A
 * registry is created on the first add for a doodle and dropped whole by removeListeners.
 */
package com.obradex.fig.core;

import com.obradex.fig.core.doodle.Doodle;
import com.obradex.fig.core.event.FigMouseListener;
import com.obradex.fig.extra.util.ListenerRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FigListenerRegistry {

	private final Map mpListeners = new HashMap() ;
	
	public void addListener(Doodle pDoodle,FigMouseListener pListener) {
		ListenerRegistry register = (ListenerRegistry)mpListeners.get(pDoodle) ;
		if (register == null) {
			register = new ListenerRegistry() ;
			mpListeners.put(pDoodle,register) ;
		}
		register.registerListener(pListener) ;
	}
	
	public void removeListener(Doodle pDoodle,FigMouseListener pListener) {
		ListenerRegistry register = (ListenerRegistry)mpListeners.get(pDoodle) ;
		// Removing a listener from a doodle that never had any does nothing.
		if (register == null) return ;
		register.unregisterListener(pListener) ;
	}
	
	public void removeListeners(Doodle pDoodle) {
		mpListeners.remove(pDoodle);
	}
	
	public Iterator getListeners(Doodle pDoodle) {
		ListenerRegistry register = (ListenerRegistry)mpListeners.get(pDoodle) ;
		// A doodle with no registry yields an empty iterator, not null, so callers can loop
		// without a check.
		if (register == null) return new ArrayList().iterator() ;
		return register.iterateListeners() ;
	}
}
