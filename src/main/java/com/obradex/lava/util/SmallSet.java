/*
 * Keeps the set in one field whose runtime type selects its mode: null when empty, the element
 * itself when there is one, or a private HashSet subclass for more. Every operation switches on
 * that mode. A second distinct element moves the set to hashed mode, and removals there never move
 * it back. Clearing it, or removing the lone element in single mode, returns it to empty. Null
 * elements are refused by add and remove.
 */
package com.obradex.lava.util;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * SmallSet is an implementation of the {@link Set} interface which aims to
 * offer low space requirements for storage of small sets. SmallSet can be
 * constructed to consume zero space if it will contain zero elements, or a
 * single reference if it will contain a single element. Once more than one
 * element is added, functionality is delegated to a hidden <code>HashSet</code>.
 * Clearly there is a timespace tradeoff here since SmallSet will never shrink
 * back to sizes one or zero without the caller explicitly removing the garbage.
 *
 * @param <Type> the element type of this <code>Set</code>
 */
public class SmallSet<Type>
extends AbstractSet<Type>
{
    /**
     * Holds nothing, the lone element, or a SmallHashSet; the dedicated subclass lets getDataType
     * tell a stored set apart from a single element that is itself a Set.
     */
    private Object mpData;

    private static class SmallHashSet<Type> extends HashSet<Type>
    {
        private static final long serialVersionUID = 0;

        public SmallHashSet()
        {
            // Initial capacity two, for the two elements it holds when first created.
            super(2);
        }
    }

    private Type getSingle()
    {
        return (Type)mpData;
    }

    private Set<Type> getMultiple()
    {
        return (Set<Type>)mpData;
    }
    
    /**
     * The codes for the empty and single modes equal their element counts, 0 and 1, which size
     * returns directly.
     */
    private static final int NULL = 0;
    private static final int TYPE = 1;
    private static final int SETOFTYPE = 2;

    private int getDataType()
    {
        if (mpData instanceof SmallHashSet) return SETOFTYPE;
        if (mpData != null) return TYPE;
        return NULL;
    }

    public int size()
    {
        final int dataType = getDataType();
        // In hashed mode the count comes from the set and may be 0 or 1 after removals.
        if (dataType == SETOFTYPE) return getMultiple().size();
        return dataType;
    }

    public boolean isEmpty()
    {
        switch (getDataType())
        {
            case NULL:
            {
                return true;
            }
            
            case TYPE:
            {
                return false;
            }
            
            case SETOFTYPE:
            {
                // The hashed set may have been emptied by removals, since the mode never reverts.
                return getMultiple().isEmpty();
            }
        }
        // Reached only if getDataType returned a code outside the three cases.
        throw new UnreachableCodeException();
    }

    public boolean contains(Object pCandidate)
    {
        switch (getDataType())
        {
            case NULL:
            {
                return false;
            }
            
            case TYPE:
            {
                // Equality is tested from the stored element, which is never null, so a null
                // candidate simply yields false.
                return mpData.equals(pCandidate);
            }
            
            case SETOFTYPE:
            {
                return getMultiple().contains(pCandidate);
            }
        }
        throw new UnreachableCodeException();
    }

    private class SingletonIterator implements Iterator<Type>
    {
        /**
         * Yields the single element once; remove is allowed only after next and at most once, and
         * it empties the whole set by clearing mpData.
         */
        private boolean mzHasNext = true;
        private boolean mzRemoved;

        public boolean hasNext()
        {
            return mzHasNext;
        }

        public Type next()
        {
            if (!mzHasNext) throw new NoSuchElementException();
            mzHasNext = false;
            return getSingle();
        }

        public void remove()
        {
            if (mzHasNext || mzRemoved) throw new IllegalStateException();
            mpData = null;
            mzRemoved = true;
        }
    }

    public Iterator<Type> iterator()
    {
        switch (getDataType())
        {
            case NULL:
            {
                return Collections.<Type>emptySet().iterator();
            }
            
            case TYPE:
            {
                return new SingletonIterator();
            }
            
            case SETOFTYPE:
            {
                // The hashed set's own iterator, so its remove changes this set directly.
                return getMultiple().iterator();
            }
        }
        throw new UnreachableCodeException();
    }

    public Object[] toArray()
    {
        switch (getDataType())
        {
            case NULL:
            {
                return Collections.EMPTY_SET.toArray();
            }
            
            case TYPE:
            {
                return new Object[]{mpData};
            }
            
            case SETOFTYPE:
            {
                return getMultiple().toArray();
            }
        }
        throw new UnreachableCodeException();
    }

    public boolean add(Type pCandidate)
    {
        // Null is refused because a null field already means the empty mode.
        if (pCandidate == null) throw new NullPointerException();
        switch (getDataType())
        {
            case NULL:
            {
                mpData = pCandidate;
                return true;
            }
            
            case TYPE:
            {
                final Type single = getSingle();
                // A duplicate leaves single mode untouched and reports no change.
                if (single.equals(pCandidate)) return false;
                // Switching to hashed mode: the old element goes in first, then the candidate,
                // which differs from it and so is added.
                final Set<Type> set = new SmallHashSet<Type>();
                set.add(single);
                mpData = set;
                return set.add(pCandidate);
            }
                
            case SETOFTYPE:
            {
                return getMultiple().add(pCandidate);
            }
        }
        throw new UnreachableCodeException();
    }

    public boolean remove(Object pCandidate)
    {
        // No stored element can be null, and a null candidate throws NullPointerException instead
        // of returning false.
        if (pCandidate == null) throw new NullPointerException();
        switch (getDataType())
        {
            case NULL:
            {
                return false;
            }
            
            case TYPE:
            {
                if (!mpData.equals(pCandidate)) return false;
                mpData = null;
                return true;
            }
            
            case SETOFTYPE:
            {
                return getMultiple().remove(pCandidate);
            }
        }
        throw new UnreachableCodeException();
    }

    public void clear()
    {
        // Drops the element or hashed set at once, returning to empty mode.
        mpData = null;
    }
}
