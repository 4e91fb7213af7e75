/*
 * Iterates a persistent vector kept as a root trie plus a tail array. Positions below the tail
 * offset come from TailIterator over root, and later positions are read straight from buffer, both
 * forwards and backwards.
 */
package unnamed;

public final class PersistentVectorIterator extends BaseIterator {
    public final Object[] buffer;
    public final TailIterator tailIterator;

    public PersistentVectorIterator(int index, int size, int lastIndex, Object[] root, Object[] tail) {
        super((byte)0, index, size);
        root.getClass();
        this.buffer = tail;
        // Rounds size - 1 down to a multiple of 32. For size 70 this gives 69 & -32 = 64, so
        // elements 64 to 69 live in buffer.
        int tailOffset = size - 1 & -32;
        // The inner iterator's start is clamped to tailOffset, so starting inside the tail leaves
        // it at its end.
        int coerceAtMost = index > tailOffset ? tailOffset : index;
        this.tailIterator = new TailIterator(root, coerceAtMost, tailOffset, lastIndex);
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            TailIterator tailIterator = this.tailIterator;
            if (tailIterator.hasNext()) {
                ++this.index;
                return tailIterator.next();
            }
            // The inner iterator is exhausted here, so index minus its offset is the position in
            // buffer. With offset 64 and index 66, this returns buffer[2] and moves index to 67.
            int bufferIndex = this.index++ - tailIterator.offset;
            return this.buffer[bufferIndex];
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            int index = this.index;
            TailIterator tailIterator = this.tailIterator;
            int offset = tailIterator.offset;
            // Only when index is past the offset does the previous element lie in buffer. At index
            // equal to offset, the previous one comes from the inner iterator.
            if (index > offset) {
                index--;
                this.index = index;
                return this.buffer[index - offset];
            }
            index--;
            this.index = index;
            return tailIterator.previous();
        }
        Errors.throwNoSuchElement();
        return null;
    }
}
