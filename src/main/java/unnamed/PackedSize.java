/*
 * Wraps one long as a value type. Equality and hashing follow the raw long, and toString shows it
 * as its signed high and low 32-bit halves joined by " x ".
 */
package unnamed;

/** Two ints packed into one long: the high 32 bits and the low 32 bits. */
public final class PackedSize {

    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static String format(long j) {
        // The arithmetic shift keeps the high half and the mask keeps the low half. For example,
        // 0x0000000A00000014 prints "10 x 20", and a low half of 0xFFFFFFFF prints as -1.
        return ((int) (j >> 32)) + " x " + ((int) (j & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedSize) && this.value == ((PackedSize) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
