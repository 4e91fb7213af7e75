/*
 * Growable list of primitive doubles kept in array[0, size), with the slots past size as spare
 * capacity. add and set unbox their argument on entry, so a null or non-Double item fails with an
 * exception. Every mutator calls ensureIsMutable first. add at an index, addAll, remove and
 * removeRange bump modCount, while addDouble and set do not. equals and hashCode compare raw bit
 * patterns, whereas indexOf and contains use ==.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractProtoList implements ProtoList, RandomAccess, PrimitiveCollection {

    /**
     * Shared zero-length instance created with isMutable false and handed out by empty().
     */
    public static final DoubleArrayList EMPTY = new DoubleArrayList(new double[0], 0, false);

    public double[] array;
    public int size;

    public static DoubleArrayList empty() {
        return EMPTY;
    }

    @Override
    public final void add(int index, Object item) {
        double value = (Double) item;
        ensureIsMutable();

        // index == size is allowed and appends at the end.
        if (index >= 0 && index <= this.size) {
            int capacity = this.size;
            double[] arr = this.array;
            if (capacity < arr.length) {
                // With room left, the tail [index, size) shifts one slot right in place.
                System.arraycopy(arr, index, arr, index + 1, capacity - index);
            } else {
                // When full, both halves are copied into a larger array, leaving a gap at index.
                double[] newArr = new double[ErrorThrower.computeCapacity(capacity, 3, 2, 1)];
                System.arraycopy(arr, 0, newArr, 0, index);
                System.arraycopy(this.array, index, newArr, index + 1, this.size - index);
                this.array = newArr;
            }

            this.array[index] = value;
            this.size++;
            this.modCount++;
            return;
        }

        StringBuilder errorBuilder = HashHelper.indexMessage(index, "Index:", ", Size:");
        SerializationHelper.throwIndexOutOfBounds(this.size, errorBuilder);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset utf8 = InternalUtil.UTF_8;
        collection.getClass();

        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }

        DoubleArrayList other = (DoubleArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }

        int totalSize = this.size + otherSize;
        // totalSize is only used after this check, since the sum can wrap negative, e.g. size
        // Integer.MAX_VALUE - 1 plus 2 elements.
        if (Integer.MAX_VALUE - this.size < otherSize) {
            throw new OutOfMemoryError();
        }

        double[] arr = this.array;
        if (totalSize > arr.length) {
            // Grows to exactly totalSize, with no spare room.
            arr = Arrays.copyOf(arr, totalSize);
            this.array = arr;
        }

        // Adding a list to itself works, because this.size changes only after the copy.
        System.arraycopy(other.array, 0, arr, this.size, other.size);
        this.size = totalSize;
        this.modCount++;

        return true;
    }

    public final void addDouble(double value) {
        ensureIsMutable();
        int capacity = this.size;
        double[] arr = this.array;

        if (capacity == arr.length) {
            double[] newArr = new double[ErrorThrower.computeCapacity(capacity, 3, 2, 1)];
            System.arraycopy(arr, 0, newArr, 0, capacity);
            this.array = newArr;
            arr = newArr;
        }

        // No modCount change here, unlike add(int, Object).
        arr[this.size++] = value;
    }

    @Override
    public final boolean contains(Object value) {
        return indexOf(value) != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DoubleArrayList)) {
            return super.equals(other);
        }

        DoubleArrayList list = (DoubleArrayList) other;
        if (this.size != list.size) {
            return false;
        }

        double[] arr = list.array;

        for (int i = 0; i < this.size; i++) {
            // Bit comparison makes NaN equal NaN and keeps 0.0 and -0.0 distinct.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(arr[i])) {
                return false;
            }
        }

        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            StringBuilder errorBuilder = HashHelper.indexMessage(index, "Index:", ", Size:");
            SerializationHelper.throwIndexOutOfBounds(this.size, errorBuilder);
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            double value = this.array[i];
            long longValue = Double.doubleToLongBits(value);
            // Each element's bit pattern is hashed and folded with multiplier 31, so lists that
            // are equal under equals hash alike.
            result = result * 31 + InternalUtil.hashLong(longValue);
        }
        return result;
    }

    @Override
    public final DoubleArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below size is rejected; the copy is mutable whatever this list is, and
        // Arrays.copyOf zero-fills any new slots.
        if (capacity < this.size) {
            Errors.throwIllegalArgument();
            return null;
        }

        return new DoubleArrayList(Arrays.copyOf(this.array, capacity), this.size, true);
    }

    @Override
    public final int indexOf(Object target) {
        // null and non-Double targets give -1.
        if (!(target instanceof Double)) {
            return -1;
        }

        double search = (Double) target;
        int count = this.size;

        for (int i = 0; i < count; i++) {
            // Because this is ==, NaN is never found and 0.0 matches -0.0, unlike equals.
            if (this.array[i] == search) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);

        double removed = this.array[index];
        int length = this.size;

        // Removing the last element needs no shift.
        if (index < length - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, length - index - 1);
        }

        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final void removeRange(int start, int end) {
        ensureIsMutable();
        // start and end are not range-checked here beyond their order; end == start leaves the
        // contents unchanged but still bumps modCount.
        if (end >= start) {
            double[] arr = this.array;
            // Example: with size 5, removeRange(1, 3) moves elements 3 and 4 to slots 1 and 2 and
            // leaves size 3.
            System.arraycopy(arr, end, arr, start, this.size - end);
            int shift = end - start;
            this.size -= shift;
            this.modCount++;
        } else {
            CryptoChecks.throwIndexOutOfBounds("toIndex < fromIndex");
        }
    }

    @Override
    public final Object set(int index, Object value) {
        double newVal = (Double) value;
        ensureIsMutable();
        checkIndex(index);

        double oldVal = this.array[index];
        this.array[index] = newVal;
        return oldVal;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object item) {
        // Appends through addDouble and always reports true.
        this.addDouble((Double) item);
        return true;
    }

    /**
     * The given array is used directly as backing storage; arraySize must not exceed its length.
     */
    public DoubleArrayList(double[] arrayValue, int arraySize, boolean isMutable) {
        super(isMutable);
        this.array = arrayValue;
        this.size = arraySize;
    }
}
