/*
 * Multimap that stores a value set per key in a HashMap; size and containsValue look through the
 * sets to their individual values.
 */
package com.obradex.lava.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class HashSetMap<Key,Value>
extends HashMap<Key, Set<Value>>
implements SetMap<Key, Value>
{
    private static final long serialVersionUID = 1L;

    @Override
    public boolean add(Key key, Value value)
    {
        Set<Value> values = get(key);

        if (values == null)
        {
            values = new SmallSet<Value>();
            put(key, values);
        }
        else if (values instanceof SmallSet)
        {
            final SmallSet<Value> smallSet = (SmallSet<Value>) values;

            values = new HashSet<Value>(smallSet);

            put(key, values);
        }

        return values.add(value);
    }

    public boolean containsValue(Object value)
    {
        for (final Set set : values())
        {
            if (set.contains(value))
                return true;
        }
        
        return false;
    }

    public int size()
    {
        int size = 0;
        // Counts values, not keys: a->{1,2} and b->{3} give 3.
        for (final Set set : values())
        {
            size += set.size();
        }
        return size;
    }
}
