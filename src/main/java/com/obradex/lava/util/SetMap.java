/*
 * Map from keys to sets of values, with add storing one value under a key.
 */
package com.obradex.lava.util;

import java.util.Map;
import java.util.Set;

public interface SetMap<Key,Value> extends Map<Key, Set<Value>>
{
    boolean add(Key key, Value value);
}
