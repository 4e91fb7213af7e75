/*
 * Holds a text size packed into one long: the low 32 bits carry a float's bits, and bits 32 to 39
 * index UNIT_TYPES. The static helpers work on the raw long, and the wrapper exposes them through
 * equals, hashCode and toString.
 */
package unnamed;

final public class TextUnit {
    public static final TextUnitType[] UNIT_TYPES;
    public static final long UNSPECIFIED;
    public final long packedValue;

    public TextUnit(final long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(final long n, final long n2) {
        return n == n2;
    }

    public static final float getValue(final long n) {
        // For a long (1L << 32) | Float.floatToIntBits(16f), masking the low 32 bits and
        // converting back gives 16.0.
        return Float.intBitsToFloat((int)(n & 0xFFFFFFFFL));
    }

    public static final boolean isEm(final long n) {
        // True only when the unit byte is exactly 2; bytes 0 and 1 give false.
        return (0xFF00000000L & n) == 0x200000000L;
    }

    public static final long unitOf(final long n) {
        // The unit byte indexes UNIT_TYPES directly, so bytes above 2 throw
        // ArrayIndexOutOfBoundsException.
        return TextUnit.UNIT_TYPES[(int)((0xFF00000000L & n) >>> 32)].value;
    }

    public static String toDisplayString(final long l) {
        final long unitOf = unitOf(l);
        String s;
        // Unit 0 prints Unspecified; units 1L << 32 and 2L << 32 print only the float value.
        if (TextUnitType.areEqual(unitOf, 0L)) {
            s = "Unspecified";
        }
        else if (TextUnitType.areEqual(unitOf, 4294967296L)) {
            final StringBuilder sb = new StringBuilder();
            sb.append(getValue(l));
            sb.append("");
            s = sb.toString();
        }
        else if (TextUnitType.areEqual(unitOf, 8589934592L)) {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(getValue(l));
            sb2.append("");
            s = sb2.toString();
        }
        else {
            s = "Invalid";
        }
        return s;
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares raw bits, so two NaN sizes with identical bits are equal, unlike a float
        // comparison.
        return o instanceof TextUnit && this.packedValue == ((TextUnit) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packedValue);
    }
    static {
        // The three unit values are 0, 1L << 32 and 2L << 32, which are the entries unitOf reads
        // at positions 0, 1 and 2.
        UNIT_TYPES = new TextUnitType[] { new TextUnitType(0L), new TextUnitType(4294967296L), new TextUnitType(8589934592L) };
        UNSPECIFIED = PackedValue.pack(Float.NaN, 0L);
    }
}
