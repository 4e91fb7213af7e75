/*
 * Presents the keys of an ImmutableMapImpl as an immutable set backed by two supplied objects:
 * ordering, iteration, asList and array copying all go to the ImmutableKeyList, while contains and
 * size go to the map.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSet {
    public final transient ImmutableMapImpl map;
    public final transient ImmutableKeyList list;

    /**
     * The caller must pass a list holding exactly the map's keys; nothing here checks that the two
     * agree.
     */
    public ImmutableMapKeySet(ImmutableMapImpl map, ImmutableKeyList list) {
        this.map = map;
        this.list = list;
    }

    @Override // unnamed.ImmutableSet
    public final InterceptorList asList() {
        return this.list;
    }

    @Override // unnamed.ImmutableSet
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.list.copyIntoArray(objArr, i);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is a map lookup, so a key counts as present only when get returns non-null
        // for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at position 0 of the key list, so it follows the list's order.
        return listIterator();
    }

    @Override // unnamed.ImmutableSet
    public final boolean isPartialView() {
        // Reports that this set is a view backed by other objects.
        return true;
    }

    @Override // unnamed.ImmutableSet
    public final AbstractIterator listIterator() {
        return this.list.listIterator(0);
    }

    @Override // java.util.Collection
    public final int size() {
        // Size is read from the map's size field, not the list, so both must hold the same number
        // of keys.
        return this.map.size;
    }
}
