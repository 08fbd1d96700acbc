/*
 * Holds a synchronized list of listener objects of any type, with no duplicates and no nulls;
 * notification code walks a snapshot, so listeners can be added or removed meanwhile.
 */
package com.obradex.fig.extra.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListenerRegistry
{
    private final List mpListeners = new ArrayList();

    public ListenerRegistry() {}

    public synchronized void registerListener(Object pListener)
    {
        if (pListener == null) throw new IllegalArgumentException("listener=null");

        if (mpListeners.contains(pListener))
        {
            return;
        }

        mpListeners.add(pListener);
    }
    
    public synchronized void unregisterListener(Object pListener)
    {
        mpListeners.remove(pListener);
    }
    
    public synchronized Iterator iterateListeners()
    {
        // The copy detaches the returned iterator from later registrations and removals.
        final List copies = new ArrayList(mpListeners);
        return copies.iterator();
    }
}
