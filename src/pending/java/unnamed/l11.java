/*
 * Growable list of primitive booleans, usable as a mutable or immutable protocol list; only the
 * first size slots of the array count. Mutators call ensureMutable, and indexed reads and writes
 * check bounds through f. Adding one element grows capacity through ErrorThrower.growCapacity,
 * while addAll grows it to exactly the needed length. Another l11 is handled directly on the
 * arrays in addAll and equals; other collections fall back to the AbstractProtoList behaviour. c
 * returns the shared EMPTY instance, and g makes a mutable copy with a chosen capacity.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class l11 extends AbstractProtoList implements ProtoList, RandomAccess, MutableCopyable {
    /**
     * Shared empty instance with a zero-length array, created with isMutable false.
     */
    public static final l11 EMPTY = new l11(new boolean[0], 0, false);
    public boolean[] array;
    /**
     * Count of live elements; slots from size up to array.length are spare capacity and may hold
     * stale values.
     */
    public int size;

    public l11(boolean[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    public static l11 c() {
        return l11.EMPTY;
    }

    @Override
    public final void add(int index, Object element) {
        boolean value = (Boolean) element;
        ensureMutable();
        // An index equal to size is allowed and appends at the end.
        if (index >= 0 && index <= this.size) {
            int newSize = this.size;
            if (newSize < this.array.length) {
                // When there is room, the tail from index is shifted right by one inside the same
                // array.
                System.arraycopy(this.array, index, this.array, index + 1, newSize - index);
            } else {
                int newCapacity = ErrorThrower.growCapacity(newSize, 3, 2, 1);
                boolean[] newArray = new boolean[newCapacity];
                // When the array is full, the prefix and the tail are copied into the new array
                // with a one-slot gap at index, which is filled next.
                System.arraycopy(this.array, 0, newArray, 0, index);
                System.arraycopy(this.array, index, newArray, index + 1, this.size - index);
                this.array = newArray;
            }

            this.array[index] = value;
            this.size += 1;
            this.modCount += 1;
        } else {
            // An index outside 0..size falls through to an error built from the index and the
            // current size.
            StringBuilder error = HashHelper.buildIndexMessage(index, "Index:", ", Size:");
            SerializationHelper.throwSizeError(this.size, error);
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoCharsets.DEFAULT;
        // Calling getClass makes a null collection throw NullPointerException before anything
        // changes.
        collection.getClass();
        if (!(collection instanceof l11)) {
            boolean b = super.addAll(collection);
            return b;
        }
        l11 array = (l11) collection;
        int count = array.size;
        if (count == 0) {
            return false;
        }
        int newSize = this.size;
        // Rejects a combined size above Integer.MAX_VALUE; for example, size 2147483000 plus 1000
        // more throws OutOfMemoryError.
        if (2147483647 - newSize < count) {
            throw new OutOfMemoryError();
        }
        int newCapacity = newSize + count;
        boolean[] newArray = this.array;
        // Grows to exactly the combined size. For example, size 3 with capacity 4 plus 2 more
        // copies to length 5, places the 2 values at indices 3 and 4, and sets size to 5.
        if (newCapacity > newArray.length) {
            newArray = Arrays.copyOf(newArray, newCapacity);
            this.array = newArray;
        }

        System.arraycopy(array.array, 0, newArray, this.size, array.size);
        this.size = newCapacity;
        ++modCount;
        return true;
    }

    public final void b(boolean value) {
        ensureMutable();
        int newSize = this.size;
        boolean[] newArray = this.array;
        // Grows only when every slot is used, then writes at index size and increments it.
        if (newSize == newArray.length) {
            newArray = new boolean[ErrorThrower.growCapacity(newSize, 3, 2, 1)];
            System.arraycopy(this.array, 0, newArray, 0, newSize);
            this.array = newArray;
        }
        newArray[this.size++] = value;
    }

    @Override
    public final boolean contains(Object element) {
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof l11)) {
                // A non-l11 argument is compared by the superclass; between two l11 lists only the
                // first size values of each array are compared, so spare capacity is ignored.
                return super.equals(other);
            } else {
                l11 array = (l11) other;
                if (this.size != array.size) {
                    return false;
                } else {
                    boolean[] array2 = array.array;
                    int i = 0;

                    for (int end = size; i < end; ++i) {
                        if (this.array[i] != array2[i]) {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }
    }

    public final void f(int index) {
        // Valid indices are 0 through size - 1; anything else raises an error built from the index
        // and the size.
        if (index < 0 || index >= this.size) {
            StringBuilder error = HashHelper.buildIndexMessage(index, "Index:", ", Size:");
            SerializationHelper.throwSizeError(this.size, error);
        }
    }

    @Override
    public final Object get(int index) {
        this.f(index);
        return this.array[index];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int i = 0;

        for (int end = size; i < end; ++i) {
            boolean item = this.array[i];
            Charset charset = ProtoCharsets.DEFAULT;
            // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode uses. For
            // example, [true] hashes to 31 * 1 + 1231 = 1262.
            hash = hash * 31 + (item ? 1231 : 1237);
        }

        return hash;
    }

    @Override
    public final l11 g(int capacity) {
        // The copy keeps the current size and is mutable even when this list is not; a capacity
        // below size goes to Errors.throwUnsupported.
        if (capacity >= this.size) {
            boolean[] newArray = Arrays.copyOf(this.array, capacity);
            return new l11(newArray, this.size, true);
        } else {
            Errors.throwUnsupported();
            return null;
        }
    }

    @Override
    public final int indexOf(Object element) {
        int foundIndex = -1;
        // A null or non-Boolean element returns -1; otherwise the index of the first match is
        // returned.
        if (!(element instanceof Boolean)) {
            return -1;
        } else {
            boolean value = (Boolean) element;
            int i = 0;

            for (int end = size; i < end; ++i) {
                if (this.array[i] == value) {
                    foundIndex = i;
                    break;
                }
            }

            return foundIndex;
        }
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        this.f(index);
        boolean[] array = this.array;
        boolean removedValue = array[index];
        // The tail after index shifts left by one. Removing the last element needs no copy; the
        // old value stays in the now-spare slot.
        if (index < this.size - 1) {
            System.arraycopy(array, index + 1, array, index, this.size - index - 1);
        }

        --this.size;
        ++this.modCount;
        return removedValue;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureMutable();
        // Only toIndex < fromIndex is rejected; the other bounds are taken as given.
        if (toIndex >= fromIndex) {
            int newSize = this.size;
            boolean[] backingArray = this.array;
            // Moves the tail from toIndex down to fromIndex. For example, size 5 with range [1, 3)
            // copies elements 3 and 4 to slots 1 and 2 and leaves size 3.
            System.arraycopy(backingArray, toIndex, backingArray, fromIndex, newSize - toIndex);
            this.size -= toIndex - fromIndex;
            ++this.modCount;
        } else {
            CryptoChecks.throwIndexOutOfBounds("toIndex < fromIndex");
        }
    }

    @Override
    public final Object set(int index, Object element) {
        boolean value = (Boolean) element;
        // Replacing a value leaves size and modCount unchanged.
        this.ensureMutable();
        this.f(index);
        boolean[] array = this.array;
        boolean previousValue = array[index];
        array[index] = value;
        return previousValue;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        // Unboxing the element means a null throws NullPointerException. Appending goes through b,
        // so the result is always true.
        this.b((Boolean) element);
        return true;
    }
}
