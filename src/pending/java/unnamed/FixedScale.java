/*
 * A ScaleFunction that ignores both sizes and always returns a scale of 1.0 on both axes, packed
 * as two float bit patterns into one long.
 */
package unnamed;

public final class FixedScale implements ScaleFunction {
    @Override // unnamed.ScaleFunction
    public final long computeScaleFactor(long srcSize, long dstSize) {
        // Both the high and low 32 bits hold the raw bits of 1.0f; the 0xFFFFFFFF mask stops sign
        // extension from overwriting the high half.
        long packed = ((long) Float.floatToRawIntBits(1.0f)) & 4294967295L;
        int defaultValue = ScaleFactorSupport.defaultValue;
        return ((long) Float.floatToRawIntBits(1.0f)) & 4294967295L | (packed << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two FixedScale instances compare equal, because the value compared is the same
        // constant.
        return this == obj || ((obj instanceof FixedScale) && Float.compare(1.0f, 1.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=" + 1.0f + ')';
    }
}
