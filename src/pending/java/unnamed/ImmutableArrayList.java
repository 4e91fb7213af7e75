/*
 * Read-only list over the first length slots of a backing array; it hands that array and its
 * bounds to the base class, and copies or indexes only within them.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableListBase {
    /**
     * Shared empty instance with a zero-length array and length 0.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);

    public final transient Object[] elements;

    public final transient int length;

    public ImmutableArrayList(Object[] array, int length) {
        this.elements = array;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // Copies exactly length elements to the start of the target array, which must have room
        // for them, and returns that count.
        System.arraycopy(this.elements, 0, array, 0, this.length);
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not against the array's size, so slots past length
        // are never read; a null slot makes requireNonNull throw.
        MiscUtils.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
