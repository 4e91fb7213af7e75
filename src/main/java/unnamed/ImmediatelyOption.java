/*
 * A stateless value type: every instance equals every other one, all share hash code 0, and each
 * prints as "Immediately".
 */
package unnamed;

public final class ImmediatelyOption {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ImmediatelyOption;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Immediately";
    }
}
