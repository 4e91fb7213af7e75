package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A growable list of floats backed by a primitive float array.
 */
public final class FloatArrayList extends ProtoListBase implements NavigationTarget, RandomAccess, NonBoxingCollection {
    // the backing array of the list
    public float[] array;
    // the total number of items in the collection
    public int size;

    /*
     * Inserts the specified element at the specified position in this list, shifting elements starting
     * at the specified position to the right by one.
     */
    @Override
    public final void add(int i, Object obj) {
        float floatValue = (Float) obj;
        ensureMutable();
        // i == size is allowed and appends at the end.
        if (i >= 0 && i <= this.size) {
            int i2 = this.size;
            float[] array = this.array;
            // Spare capacity: the tail is shifted right in place. Otherwise the items are copied
            // into a larger array with a gap left at i.
            if (i2 < array.length) {
                System.arraycopy(array, i, array, i + 1, i2 - i);
            } else {
                float[] fArr = new float[ErrorThrower.growCapacity(i2, 3, 2, 1)];
                System.arraycopy(array, 0, fArr, 0, i);
                System.arraycopy(this.array, i, fArr, i + 1, this.size - i);
                this.array = fArr;
            }
            this.array[i] = floatValue;
            this.size++;
            this.modCount++;
            return;
        }
        StringBuilder builder = HashHelper.newIndexMessage(i, "Index:", ", Size:");
        SerializationHelper.throwWithSize(this.size, builder);
    }

    /*
     * Appends all of the elements of the specified collection to the end of this list.
     */
    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards int overflow. For example, size 2147483640 plus 10 more would wrap negative, so
        // OutOfMemoryError is thrown instead.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] array = this.array;
        if (i3 > array.length) {
            // Grows to exactly the required length, leaving no spare room.
            array = Arrays.copyOf(array, i3);
            this.array = array;
        }
        System.arraycopy(floatArrayList.array, 0, array, this.size, floatArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] array = this.array;
        if (i == array.length) {
            float[] fArr = new float[ErrorThrower.growCapacity(i, 3, 2, 1)];
            System.arraycopy(array, 0, fArr, 0, i);
            this.array = fArr;
            array = fArr;
        }
        array[this.size] = f;
        this.size++;
    }

    /*
     * Returns true if the element [element] is present in this collection, false otherwise.
     */
    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    /*
     * Compares this collection with other collection for equality.
     *
     * return true if the other list holds the same floats in the same order, false otherwise.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] array = floatArrayList.array;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ. This matches
            // hashCode.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(array[i])) {
                return false;
            }
        }
        return true;
    }

    public final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        StringBuilder builder = HashHelper.newIndexMessage(i, "Index:", ", Size:");
        SerializationHelper.throwWithSize(this.size, builder);
    }

    /*
     * Returns the element at the specified [index] in the list.
     */
    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.array[i]);
    }

    /*
     * Returns a hash code computed from the bits of the stored floats.
     */
    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Example: [1.0f] hashes to 31 + 1065353216 = 1065353247.
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    @Override
    public final FloatArrayList mutableCopyWithCapacity(int i) {
        // The capacity must be at least size. The copy gets its own array and is mutable.
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.array, i), this.size, true);
        }
        Errors.throwIllegalArgument();
        return null;
    }

    /*
     * Searches for the specified [element] and returns its index or -1 if no such element exists.
     */
    @Override
    public final int indexOf(Object obj) {
        // Only Float values can match. A Double 1.0 returns -1.
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Number) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Uses ==, unlike equals: NaN is never found, and -0.0f matches 0.0f.
            if (this.array[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    /*
     * Removes the element at the specified [index] in the list.
     *
     * return the element that has been removed.
     */
    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        float[] array = this.array;
        float f = array[i];
        int i2 = this.size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(array, i + 1, array, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 >= i) {
            float[] array = this.array;
            // Requires toIndex >= fromIndex. Example: size 5, range [1,3) moves 2 items down, and
            // size becomes 3.
            System.arraycopy(array, i2, array, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        CryptoChecks.throwIndexOutOfBounds("toIndex < fromIndex");
    }

    /*
     * Replaces the element at the specified [index] in the list with the specified element.
     *
     * return the element previously at the specified position.
     */
    @Override
    public final Object set(int i, Object obj) {
        float floatValue = (Float) obj;
        ensureMutable();
        checkIndex(i);
        float[] array = this.array;
        float f = array[i];
        array[i] = floatValue;
        return Float.valueOf(f);
    }

    /*
     * Returns the size of this collection.
     */
    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Shared empty instance, built with isMutable false.
     */
    public static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0, false);

    public static FloatArrayList emptyList() {
        return EMPTY;
    }

    /**
     * Keeps the given array without copying it. size must not exceed array.length.
     */
    public FloatArrayList(float[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat((Float) obj);
        return true;
    }
}
