/*
 * Indexed reads and list iteration over a trie of 32-slot arrays. get serves indexes in the last
 * partial block straight from tail, and walks root five bits per level for everything else.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Trie-backed vector: full 32-element leaves hang under {@code root}, the last leaf is kept in {@code tail}.
 */
public final class PersistentVector extends EntryCollection {
    public final int size;
    public final int shift;
    public final Object[] root;
    public final Object[] tail;

    /**
     * Only sizes above 32 are accepted; 32 or fewer throws IllegalArgument with the size in the
     * message.
     */
    public PersistentVector(int size, int shift, Object[] root, Object[] tail) {
        super();
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        if (size > 32) {
            return;
        }
        String invalidSize = MessageHelper.messageWithInt(size, "Trie-based persistent vector should have at least 33 elements, got ");
        ArgumentErrors.throwIllegalArgument(invalidSize);
        throw null;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        ListIndexChecks.checkElementIndex(index, this.size);
        int bufferShift = this.size - 1;

        // (size - 1) & ~31 is the first index held in tail. For size 40 that is 32, so index 35
        // reads tail[3], while index 10 walks the trie.
        if ((bufferShift & ~0x1F) <= index) {
            return this.tail[index & 0x1F];
        }

        Object[] node = this.root;
        int shift = this.shift;

        // Each level consumes 5 bits of the index. A null child fails the getClass call with
        // NullPointerException instead of the later cast.
        while (shift > 0) {
            Object child = node[TrieUtils.indexAt(index, shift)];
            child.getClass();  // null check
            node = (Object[]) child;
            shift -= 5;
        }

        return node[index & 0x1F];
    }

    @Override
    public final ListIterator listIterator(int index) {
        ListIndexChecks.checkPositionIndex(index, this.size);
        // Levels in the trie including the leaf level, e.g. shift 5 gives 2.
        int shiftSteps = (this.shift / 5) + 1;
        int remainingElements = this.size;
        Object[] currentBuffer = this.root;
        Object[] nextBuffer = this.tail;

        return new PersistentVectorIterator(index, remainingElements, shiftSteps, currentBuffer, nextBuffer);
    }
}
