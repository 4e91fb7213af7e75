/*
 * WildcardType holding one upper bound and at most one lower bound, so it can stand for ?, ?
 * extends X or ? super X.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBounds;
    public final Type upperBounds;

    /**
     * Requires exactly one upper bound and no more than one lower bound, and with a lower bound
     * the upper bound must be Object. The stored bound is null-checked and passed to
     * checkNotPrimitive before it is kept.
     */
    public WildcardTypeImpl(Type[] upper, Type[] lower) {
        if (lower.length > 1) {
            Errors.illegalArgument();
            throw null;
        } else if (upper.length != 1) {
            Errors.illegalArgument();
            throw null;
        } else if (lower.length == 1) {
            lower[0].getClass();
            CouponsRenderer.checkNotPrimitive(lower[0]);
            if (upper[0] == Object.class) {
                this.lowerBounds = lower[0];
                this.upperBounds = Object.class;
            } else {
                Errors.illegalArgument();
                throw null;
            }
        } else {
            upper[0].getClass();
            CouponsRenderer.checkNotPrimitive(upper[0]);
            this.lowerBounds = null;
            this.upperBounds = upper[0];
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Any WildcardType can compare equal, not only this class; typesEqual makes the
        // comparison.
        return (other instanceof WildcardType) && CouponsRenderer.typesEqual(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type[] typeArr;
        Type type = this.lowerBounds;
        if (type != null) {
            typeArr = new Type[]{type};
        } else {
            typeArr = CouponsRenderer.EMPTY_TYPES;
        }
        return typeArr;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBounds};
    }

    @Override
    public final int hashCode() {
        int i;
        // Equals Arrays.hashCode of the lower-bound array XOR that of the upper-bound array, since
        // a one-element array hashes to 31 plus its element's hash and an empty one to 1. For ?
        // extends Number this gives 1 ^ (Number.class.hashCode() + 31).
        Type type2 = this.lowerBounds;
        if (type2 != null) {
            int hashCode = type2.hashCode();
            i = hashCode + 31;
        } else {
            i = 1;
        }
        int hashCode2 = this.upperBounds.hashCode();
        int i2 = hashCode2 + 31;
        return i ^ i2;
    }

    @Override
    public final String toString() {
        String result;
        Type type = this.lowerBounds;
        if (type != null) {
            result = "? super " + CouponsRenderer.typeToString(type);
        } else {
            Type type2 = this.upperBounds;
            // An Object upper bound with no lower bound prints as a bare "?".
            if (type2 == Object.class) {
                result = "?";
            } else {
                result = "? extends " + CouponsRenderer.typeToString(type2);
            }
        }
        return result;
    }
}
