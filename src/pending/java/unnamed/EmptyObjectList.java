/*
 * Immutable array-backed list over elements[0, size), with one shared empty instance. Besides
 * indexed reads, it exposes its backing array and range so callers can copy elements in bulk.
 */
package unnamed;

import java.util.Objects;

public final class EmptyObjectList extends InterceptorList {
    public static final EmptyObjectList EMPTY = new EmptyObjectList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int size;

    public EmptyObjectList(Object[] objArr, int i) {
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final Object get(int i) {
        // The bounds check uses size, not the array length, so slots past size are unreachable; a
        // stored null fails requireNonNull.
        MiscUtils2.checkElementIndex(i, this.size);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyInto(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        // Returns the next free offset in the target; for example, offset 4 with size 3 gives 7.
        return i + i2;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int endIndex() {
        return this.size;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
