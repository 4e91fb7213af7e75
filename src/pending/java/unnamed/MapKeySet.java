package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set view over the keys of an {@link EntryMap}.
 */
public final class MapKeySet implements Set, MutableSetMarker {
    public final EntryMap map;

    /**
     * Adds the element if it was not already present.
     * Returns `true` if the set mutated as a result of this call.
     */
    @Override
    public final boolean add(Object element) {
        // added is shared with the default-value factory. The return value is read from it after
        // getOrPut.
        NetworkState2 added = new NetworkState2(0);
        DispatchingFunction0 defaultValue = new DispatchingFunction0(added, (byte) 15);
        map.getOrPut(element, defaultValue);
        return added.value;
    }

    /**
     * Adds all the elements from the given collection to this set.
     * Returns `true` if the set mutated as a result of this call.
     */
    @Override
    public final boolean addAll(Collection elements) {
        Iterator iterator = ((Iterable) elements).iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            // add runs for every element, with no early exit. changed stays true once any add
            // reports a change.
            if (!this.add(iterator.next())) {
                if (!changed) continue;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Removes all elements from this set, leaving it empty.
     */
    @Override
    public final void clear() {
        this.map.clear();
    }

    /**
     * Checks if this set contains the specified element; `null` is never contained.
     */
    @Override
    public final boolean contains(Object element) {
        // null is never a member, so this is false without touching the map.
        if (element == null) {
            return false;
        }
        return this.map.entries.containsKey(element);
    }

    /**
     * Checks if all elements in the specified collection are present in this set.
     */
    @Override
    public final boolean containsAll(Collection elements) {
        // An empty collection is contained in any set, including an empty one.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : elements) {
            if (contains(element)) continue;
            return false;
        }
        return true;
    }

    /**
     * Returns `true` if this set is empty; otherwise, `false`.
     */
    @Override
    public final boolean isEmpty() {
        return this.map.entries.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeySetIterator(this);
    }

    /**
     * Removes the specified element from this set; `null` is never removed.
     * Returns `true` if this set mutated as a result of this call.
     */
    @Override
    public final boolean remove(Object element) {
        return element != null && this.map.entries.remove(element) != null;
    }

    /**
     * Removes all elements in the specified collection from this set.
     * Returns `true` if this set mutated as a result of this call.
     */
    @Override
    public final boolean removeAll(Collection elements) {
        Iterator iterator = ((Iterable) elements).iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            if (!this.remove(iterator.next())) {
                if (!changed) continue;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Retains only the elements in this set that are contained in the specified collection.
     * Returns `true` if this set mutated as a result of this call.
     */
    @Override
    public final boolean retainAll(Collection elements) {
        // Keys to drop are collected first and removed afterwards, so the key set is not changed
        // while it is being iterated.
        Set toRemove = new LinkedHashSet<>();
        for (Object object : this.map.keySet()) {
            if (elements.contains(object)) continue;
            toRemove.add(object);
        }
        return this.removeAll(toRemove);
    }

    /**
     * Returns the size of this set, the number of elements it contains.
     */
    @Override
    public final int size() {
        return this.map.entries.size();
    }

    @Override
    public final Object[] toArray(Object[] parameterArray) {
        return ComposeUtils4.toTypedArray(this, parameterArray);
    }

    @Override
    public final Object[] toArray() {
        return ComposeUtils4.toObjectArray(this);
    }

    /**
     * Each set owns a fresh EntryMap; clear and remove act directly on it.
     */
    public MapKeySet() {
        this.map = new EntryMap();
    }
}
