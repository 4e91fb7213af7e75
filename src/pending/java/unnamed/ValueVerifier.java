/*
 * Accepts an int exactly when ProtoEnum.forNumber maps it to a non-null constant.
 */
package unnamed;

public final class ValueVerifier implements RangeChecker {
    public static final ValueVerifier INSTANCE = new ValueVerifier();

    @Override
    public final boolean isInRange(int i) {
        return ProtoEnum.forNumber(i) != null;
    }
}
