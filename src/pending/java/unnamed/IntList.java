/*
 * A growable list of primitive ints. The first size slots of a backing array hold the elements,
 * and the rest is spare capacity. add grows the array through ensureCapacity. get, set, last and
 * removeAt check bounds against size, not the array length. equals, hashCode and toString read
 * only the first size slots, so two lists with different capacities can still compare equal.
 */
package unnamed;

import java.util.Arrays;

import kotlin.KotlinNothingValueException;

public final class IntList {

    /**
     * Slots at or past size are spare capacity and can still hold values left behind by earlier
     * removals.
     */
    public int[] elements;

    public int size;

    public IntList() {
        this(16);
    }

    /**
     * A capacity of zero reuses mr5.a rather than allocating a new array.
     */
    public IntList(final int initialCapacity) {
        this.elements =
                initialCapacity == 0
                ? mr5.a
                : new int[initialCapacity];
    }

    public final int get(final int index) {
        // Checking against size rather than elements.length keeps spare slots from ever being
        // read.
        if (index < 0 || index >= size) {
            AppUtils7.throwIndexOutOfBounds(
                    "Index must be between 0 and size"
            );
        }
        return elements[index];
    }

    public final int last() {
        // The read below uses size - 1, so it relies on this empty check throwing first.
        if (size == 0) {
            AppUtils7.throwNoSuchElement(
                    "IntList is empty."
            );
        }
        return elements[size - 1];
    }

    public final void add(final int element) {
        // Capacity is ensured before the write, so the post-incremented size always indexes inside
        // the array.
        ensureCapacity(size + 1);

        elements[size++] = element;
    }

    public final void ensureCapacity(final int minCapacity) {
        int[] oldElements = elements;

        // Example: length 16 and minCapacity 17 grows to max(17, 24) = 24. Length 1 gives (1 * 3)
        // / 2 = 1 by integer division, so the max with minCapacity is what ensures growth still
        // happens.
        if (
                oldElements.length
                < minCapacity
        ) {
            // Grow by half, or to the requested capacity if that is larger.
            elements =
                    Arrays.copyOf(
                            oldElements,
                            Math.max(
                                    minCapacity,
                                    (oldElements.length * 3) / 2));
        }
    }

    public final void removeAt(final int index) {
        if (index < 0 || index >= size) {
            AppUtils7.throwIndexOutOfBounds(
                    "Index must be between 0 and size"
            );
            throw new KotlinNothingValueException();
        }
        int[] es = elements;

        final int removedValue = es[index];

        final int lastIndex = size - 1;
        // Removing the last element needs no shift. Otherwise the elements after index move down
        // one slot, and the old last slot keeps its value as spare capacity until it is
        // overwritten.
        if (index != lastIndex) {
            int[] inputArray = this.elements;
            ArrayUtil.shiftLeft(index, index + 1, size, inputArray, inputArray);
        }
        size--;
    }

    @Override
    public boolean equals(final Object other) {
        // Two lists are equal when they have the same size and the same values in the first size
        // slots, whatever their capacities.
        if (!(other instanceof IntList otherList)) {
            return false;
        }
        if (otherList.size != size) {
            return false;
        }
        {
            int[] a = this.elements;
            int[] b = otherList.elements;
            kotlin.ranges.a range = RangeUtils.range(0, this.size);
            for (int it = range.a; it <= range.b; ++it) {
                if (a[it] != b[it]) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Sums 31 times each element, so order does not affect the hash. Example: [1, 2] and [2,
        // 1] both hash to 31 + 62 = 93, and large sums wrap on int overflow.
        int hash = 0;

        int it = 0;
        int[] es = this.elements;
        int i = this.size;
        for (; it < i; ++it) {
            hash += Integer.hashCode(es[it]) * 31;
        }
        return hash;
    }

    @Override
    public String toString() {
        // Example: elements 1, 2, 3 give "[1, 2, 3]", and an empty list gives "[]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");

        {
            int[] es = this.elements;
            int end = this.size;
            int current = 0;
            while (current < end) {
                int e = es[current];
                if (current != 0) {
                    sb.append((CharSequence) ", ");
                }
                if (current == -1) {
                    sb.append((CharSequence) "...");
                    break;
                }
                sb.append(
                        e
                );
                ++current;
            }
        }
        sb.append((CharSequence) "]");

        return sb.toString();
    }

    /**
     * Overwrites in place after the same bounds check as get, so size never changes.
     */
    public final void set(final int index, final int element) {
        if (index < 0 || index >= size) {
            AppUtils7.throwIndexOutOfBounds(
                    "Index must be between 0 and size"
            );
        }
        int[] es = elements;
        int removed = es[index];
        es[index] = element;
    }
}
