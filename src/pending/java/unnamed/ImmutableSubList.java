/*
 * A window onto another InterceptorList that holds no elements of its own, only the root list, an
 * offset and a length. Each index is shifted by the offset and read from the root, and the start
 * and end offsets are computed from the root's own start. Nested sublists are taken from the root
 * directly, so views never stack.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends InterceptorList {
    public final transient int offset;

    public final transient int length;

    public final InterceptorList root;

    public ImmutableSubList(InterceptorList interceptorList, int i, int i2) {
        this.root = interceptorList;
        this.offset = i;
        this.length = i2;
    }

    @Override // java.util.List
    public final InterceptorList subList(int i, int i2) {
        MiscUtils2.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Indexes are moved into root coordinates. For example, with offset 3, subList(1, 4)
        // becomes root.subList(4, 7).
        return this.root.subList(i + i3, i2 + i3);
    }

    @Override // unnamed.InterceptorList
    public final Object[] internalArray() {
        return this.root.internalArray();
    }

    @Override // unnamed.InterceptorList
    public final int endOffset() {
        // Root start 2, offset 3 and length 4 give an end offset of 9.
        return this.root.startOffset() + this.offset + this.length;
    }

    @Override // unnamed.InterceptorList
    public final int startOffset() {
        return this.root.startOffset() + this.offset;
    }

    @Override // java.util.List
    public final Object get(int i) {
        MiscUtils2.checkElementIndex(i, this.length);
        return this.root.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override // java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }
}
