/*
 * Immutable pair of longs compared by value, where the constructor requires each to be zero or
 * more. It enforces no order between the two values, so MAX_LEFT holds lower Long.MAX_VALUE with
 * upper 0.
 */
package unnamed;

public final class NonNegativeRange {
    public static final NonNegativeRange MAX_LEFT = new NonNegativeRange(Long.MAX_VALUE, 0);
    public static final NonNegativeRange ZERO = new NonNegativeRange(0, 0);
    public final long lower;
    public final long upper;

    static {
        new NonNegativeRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new NonNegativeRange(0, Long.MAX_VALUE);
    }

    public NonNegativeRange(long lower, long upper) {
        MiscUtils2.checkCondition(lower >= 0);
        MiscUtils2.checkCondition(upper >= 0);
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            Class clazz = NonNegativeRange.class;
            // Only an object of exactly this class goes on to the field comparison; null or any
            // other type gives false.
            if (this == obj || clazz == obj.getClass()) {
                NonNegativeRange nonNegativeRange = (NonNegativeRange) obj;
                return this.lower == nonNegativeRange.lower && this.upper == nonNegativeRange.upper;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before mixing. Lower 2 and upper 5 give 2 * 31 + 5 =
        // 67, while Long.MAX_VALUE contributes -1.
        return (int) this.upper + ((int) this.lower * 31);
    }
}
