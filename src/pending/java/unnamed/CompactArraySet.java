/*
 * A set stored as two parallel arrays: array holds the elements and hashes holds each one's hash
 * code at the same index, with size counting the live slots at the front. Lookups go through
 * AppUtils6.findIndexOfValue; add grows the arrays and shifts slots right, removeAt shifts left
 * and may shrink. Mutators reread size after reallocating or shifting and call
 * throwConcurrentModification if it moved. Null is a valid element, stored with hash 0.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CompactArraySet implements Collection, Set, SerializableSpec, SetSpec {
    /**
     * Count of live slots; entries from this index up in either array are unused.
     */
    public int size;
    /**
     * Both arrays start as the shared empty arrays, so nothing is allocated until the first add or
     * a positive capacity.
     */
    public int[] hashes = EmptyArrays.EMPTY_INTS;
    public Object[] array = EmptyArrays.EMPTY_OBJECTS;

    /**
     * Zero or negative capacity keeps the empty arrays; a positive one pre-sizes them through
     * AppUtils6.initCapacity.
     */
    public CompactArraySet(int capacity) {
        if (capacity > 0) {
            AppUtils6.initCapacity(this, capacity);
        }
    }

    /**
     * Returns false without change when the element is already present; otherwise it grows storage
     * if full, opens a slot at the insertion point and writes the hash and element there.
     */
    @Override
    public final boolean add(Object element) {
        int oldSize = this.size;
        int index;
        int hash;
        if (element == null) {
            index = AppUtils6.findIndexOfValue(this, null, 0);
            hash = 0;
        } else {
            hash = element.hashCode();
            index = AppUtils6.findIndexOfValue(this, element, hash);
        }

        if (index >= 0) {
            return false;
        }

        // A negative lookup result holds the insertion point as its complement.
        index = ~index;
        int[] oldHashes = this.hashes;
        // Capacity rule when full: under 4 elements gives 4, 4 to 7 gives 8, and 8 or more grows
        // by half, so 8 becomes 12 and 12 becomes 18.
        if (oldSize >= oldHashes.length) {
            int newCapacity = 8;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize < 4) {
                newCapacity = 4;
            }

            Object[] oldArray = this.array;
            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            this.array = new Object[newCapacity];
            // A size that moved during allocation means another mutation interleaved, so the add
            // stops here.
            if (oldSize != this.size) {
                CollectionChecks.throwConcurrentModification();
                return false;
            }

            if (newHashes.length != 0) {
                ArrayUtil.copyIntArray(0, oldHashes.length, 6, oldHashes, newHashes);
                Object[] newArray = this.array;
                ArrayUtil.copyObjectArray(0, oldArray.length, 6, oldArray, newArray);
            }
        }

        // Inserting before the end moves slots index to oldSize-1 one place right, freeing index;
        // appending skips this.
        if (index < oldSize) {
            int[] currentHashes = this.hashes;
            int next = index + 1;
            ArrayUtil.moveInts(next, index, oldSize, currentHashes, currentHashes);
            Object[] currentArray = this.array;
            ArrayUtil.moveObjects(next, index, oldSize, currentArray, currentArray);
        }

        int currentSize = this.size;
        // The insert commits and size grows by one only if size is still the value read at entry.
        if (oldSize == currentSize) {
            int[] currentHashes = this.hashes;
            if (index < currentHashes.length) {
                currentHashes[index] = hash;
                this.array[index] = element;
                this.size = currentSize + 1;
                return true;
            }
        }

        CollectionChecks.throwConcurrentModification();
        return false;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass makes a null collection fail with NullPointerException before anything changes.
        collection.getClass();
        int requiredSize = collection.size() + this.size;
        int oldSize = this.size;
        int[] oldHashes = this.hashes;
        boolean changed = false;
        if (oldHashes.length < requiredSize) {
            Object[] oldArray = this.array;
            int[] newHashes = this.hashes = new int[requiredSize];
            this.array = new Object[requiredSize];
            if (oldSize > 0) {
                ArrayUtil.copyIntArray(0, oldSize, 6, oldHashes, newHashes);
                Object[] newArray = this.array;
                ArrayUtil.copyObjectArray(0, this.size, 6, oldArray, newArray);
            }
        }

        if (this.size == oldSize) {
            for (Object element : collection) {
                changed |= this.add(element);
            }
            return changed;
        }

        CollectionChecks.throwConcurrentModification();
        return false;
    }

    /**
     * Removes and returns the element at index, which must be below size; a set of one element is
     * emptied through clear.
     */
    public final Object removeAt(int index) {
        int oldSize = this.size;
        Object[] oldArray = this.array;
        Object removed = oldArray[index];
        if (oldSize <= 1) {
            this.clear();
            return removed;
        }

        int newSize = oldSize - 1;
        int[] oldHashes = this.hashes;
        int newCapacity = 8;
        // Shrink the storage when it is less than a third used.
        if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
            // New capacity is 8, or one and a half times the old size when that exceeds 8, e.g. 10
            // elements in 36 slots shrink to 15.
            if (oldSize > 8) {
                newCapacity = oldSize + (oldSize >> 1);
            }

            int[] newHashes = this.hashes = new int[newCapacity];
            this.array = new Object[newCapacity];
            // Slots before index copy across unchanged and slots after it copy one place left,
            // which leaves out the removed entry.
            if (index > 0) {
                ArrayUtil.copyIntArray(0, index, 6, oldHashes, newHashes);
                ArrayUtil.copyObjectArray(0, index, 6, oldArray, this.array);
            }

            if (index < newSize) {
                int[] currentHashes = this.hashes;
                int next = index + 1;
                ArrayUtil.moveInts(index, next, oldSize, oldHashes, currentHashes);
                ArrayUtil.moveObjects(index, next, oldSize, oldArray, this.array);
            }
        } else {
            // Without shrinking, the tail moves left in place and the freed last slot is nulled so
            // it keeps no reference.
            if (index < newSize) {
                int next = index + 1;
                ArrayUtil.moveInts(index, next, oldSize, oldHashes, oldHashes);
                Object[] currentArray = this.array;
                ArrayUtil.moveObjects(index, next, oldSize, currentArray, currentArray);
            }

            this.array[newSize] = null;
        }

        // Size must still match its value at entry for the removal to commit.
        if (oldSize == this.size) {
            this.size = newSize;
            return removed;
        }

        CollectionChecks.throwConcurrentModification();
        return null;
    }

    @Override
    public final void clear() {
        int currentSize = this.size;
        if (currentSize != 0) {
            this.hashes = EmptyArrays.EMPTY_INTS;
            this.array = EmptyArrays.EMPTY_OBJECTS;
            currentSize = 0;
            this.size = 0;
        }

        if (currentSize == 0) {
            return;
        }

        CollectionChecks.throwConcurrentModification();
    }

    @Override
    public final boolean contains(Object element) {
        return (element == null
                ? AppUtils6.findIndexOfValue(this, null, 0)
                : AppUtils6.findIndexOfValue(this, element, element.hashCode())) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        for (Object element : collection) {
            if (!this.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Set) {
            if (this.size != ((Set) other).size()) {
                return false;
            }
            try {
                int currentSize = this.size;
                for (int i = 0; i < currentSize; i++) {
                    Object element = this.array[i];
                    if (!((Set) other).contains(element)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] currentHashes = this.hashes;
        int currentSize = this.size;
        int result = 0;
        for (int i = 0; i < currentSize; i++) {
            result += currentHashes[i];
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new IntView(this);
    }

    @Override
    public final boolean remove(Object element) {
        int index;
        if (element == null) {
            index = AppUtils6.findIndexOfValue(this, null, 0);
        } else {
            index = AppUtils6.findIndexOfValue(this, element, element.hashCode());
        }

        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        boolean changed = false;
        for (Object element : collection) {
            changed |= this.remove(element);
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        int i = this.size - 1;
        boolean changed = false;
        for (; -1 < i; i--) {
            if (!CollectionsKt.contains((Iterable) collection, this.array[i])) {
                this.removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray(Object[] target) {
        // Renderer.sizedArray supplies the result array for size elements, and the live slots are
        // copied into it from index 0.
        target.getClass();
        Object[] result = Renderer.sizedArray(target, this.size);
        Object[] currentArray = this.array;
        ArrayUtil.moveObjects(0, 0, this.size, currentArray, result);
        return result;
    }

    @Override
    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        }

        // 14 characters per element is only an initial builder size; the set itself prints as
        // (this Set) to avoid endless recursion.
        StringBuilder builder = new StringBuilder(this.size * 14);
        builder.append('{');
        int currentSize = this.size;
        for (int i = 0; i < currentSize; i++) {
            if (i > 0) {
                builder.append(", ");
            }

            Object element = this.array[i];
            if (element != this) {
                builder.append(element);
            } else {
                builder.append("(this Set)");
            }
        }

        return builder.append('}').toString();
    }

    @Override
    public final Object[] toArray() {
        return ArrayUtil.copyOfRange(this.array, 0, this.size);
    }
}
