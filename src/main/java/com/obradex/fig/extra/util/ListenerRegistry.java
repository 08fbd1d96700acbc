package com.obradex.fig.extra.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps listeners without duplicates, in registration order; all access is synchronized on this
 * registry.
 */
public class ListenerRegistry
{
    private final List mpListeners = new ArrayList();

    public ListenerRegistry() {}

    public synchronized void registerListener(Object mpListener)
    {
        if (mpListener == null) throw new IllegalArgumentException("listener=null");

        // A second registration of an equal listener is ignored, so each listener is notified
        // once.
        if (mpListeners.contains(mpListener))
        {
            return;
        }

        mpListeners.add(mpListener);
    }
    
    public synchronized void unregisterListener(Object mpListener)
    {
        mpListeners.remove(mpListener);
    }
    
    public synchronized Iterator iterateListeners()
    {
        // Iterates a snapshot, so listeners may register or unregister during iteration without a
        // ConcurrentModificationException.
        final List mpCopies = new ArrayList(mpListeners);
        final Iterator i = mpCopies.iterator();
        return i;
    }
}
