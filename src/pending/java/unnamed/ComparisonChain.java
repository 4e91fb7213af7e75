package unnamed;

import java.util.Comparator;

/**
 * Every compare method here returns a state chosen by ActiveChain.classify from the comparison's
 * sign.
 */
public abstract class ComparisonChain {

    /**
     * The instance that starts off the chain of comparison calls.
     */
    public static final ActiveChain START = new ActiveChain();

    /**
     * The instance used once the result is known to be less than zero.
     */
    public static final ResolvedChain LESS = new ResolvedChain(-1);

    /**
     * Used once the result is known to be greater than zero.
     */
    public static final ResolvedChain GREATER = new ResolvedChain(1);

    /**
     * Compares two {@code int} values as specified by {@link Integer#compare}.
     */
    public ComparisonChain compareInts(int left, int right) {
        return ActiveChain.classify(Integer.compare(left, right));
    }

    /**
     * Compares two objects with the given comparator.
     */
    public ComparisonChain compareWith(Object left, Object right, Comparator comparator) {
        return ActiveChain.classify(comparator.compare(left, right));
    }

    /**
     * Compares two {@code boolean} values, considering {@code false} to be less
     * than {@code true}.
     */
    public ComparisonChain compareBooleans(boolean left, boolean right) {
        return ActiveChain.classify(Boolean.compare(left, right));
    }

    /**
     * Compares two {@code boolean} values, considering {@code true} to be less
     * than {@code false}.
     */
    public ComparisonChain compareBooleansReversed(boolean left, boolean right) {
        return ActiveChain.classify(Boolean.compare(right, left));
    }

    /**
     * Here the result is 0, meaning every comparison so far was equal.
     */
    public int getResult() {
        return 0;
    }
}
