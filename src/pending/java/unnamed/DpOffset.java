/*
 * Wraps two floats packed into one long, with the high 32 bits as the first coordinate and the low
 * 32 bits as the second. Equality, hashing and text are all based on that long.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long j) {
        this.packedValue = j;
    }

    public static String format(long j) {
        // both coordinates NaN marks the unspecified offset
        if (j != 9205357640488583168L) {
            return StringUtils.concat("(", Dp.format(Float.intBitsToFloat((int) (j >> 32))), ", ",
                    Dp.format(Float.intBitsToFloat((int) (j & 0xffffffffL))), ")");
        }
        return "DpOffset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        long j = this.packedValue;
        // Offsets are equal only if the packed bit patterns match exactly, so 0.0 and -0.0 in one
        // coordinate count as different offsets.
        return (obj instanceof DpOffset) && j == ((DpOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
