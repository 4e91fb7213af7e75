/*
 * A value holder with no fields. Every instance equals every other instance of exactly this class,
 * and all instances share one constant hash code.
 */
package unnamed;

public final class ZeroFloatHolder {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZeroFloatHolder.class != obj.getClass()) {
            return false;
        }
        ZeroFloatHolder zeroFloatHolder = (ZeroFloatHolder) obj;
        return Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
