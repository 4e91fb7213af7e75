/*
 * Iterator that yields a selected subset of positions from two concatenated lists, casting each
 * element to the spec's element class. The positions are packed into one int: the first index sits
 * in the low five bits, and each next index is found from the trailing zeros of the remaining
 * mask. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class PersistentVectorIterator2 implements Iterator {
    public int index;
    public final ConcatenatedList source;
    public int remainingMask;
    public final ElementSpec spec;

    public PersistentVectorIterator2(ConcatenatedList list, ElementSpec spec, int i) {
        this.source = list;
        this.spec = spec;
        // low five bits hold the first index, the bits above them the remaining positions
        this.index = i & 31;
        // Shifting by index + 5 makes bit j of the mask mean position index + 1 + j. For example,
        // i = 514 (bits 1 and 9) gives index 2 and mask 4, so next yields position 2 and then
        // position 5.
        this.remainingMask = i >>> (this.index + 5);
    }

    @Override
    public final boolean hasNext() {
        // An index of -1 marks the end; next sets it once the mask is empty.
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        int i = this.index;
        ConcatenatedList list = this.source;
        IndexedList first = list.first;
        int count = first.count();
        // Positions below the first list's count read from it, and the rest read from the second
        // list with the count subtracted; with a first count of 3, position 5 reads
        // second.getAt(2).
        Object element = i >= count ? list.second.getAt(i - count) : first.getAt(i);
        Object cast = this.spec.elementClass.cast(element);
        int mask = this.remainingMask;
        if (mask == 0) {
            this.index = -1;
        } else {
            // Skips the zero bits, consumes the set bit, and moves the index past them; with i = 2
            // and mask 4, skipped is 2, the mask becomes 0 and the index becomes 5.
            int skipped = Integer.numberOfTrailingZeros(mask);
            this.remainingMask >>>= skipped + 1;
            this.index = skipped + i + 1;
        }
        return cast;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
