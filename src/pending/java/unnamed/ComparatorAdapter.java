/*
 * Adapts one of two delegate kinds to Comparator. Kind 0 orders by a KeyComparator weight,
 * heaviest first. Any other kind calls a two-argument function and uses its numeric result.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final byte kind;
    public final Object delegate;

    public ComparatorAdapter(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object left, Object right) {
        byte kind = this.kind;
        Object delegate = this.delegate;

        switch (kind) {
            case 0: {
                KeyComparator comparator = (KeyComparator) delegate;
                // Subtracting left's weight from right's gives descending order. For example, left
                // weight 5 and right weight 2 give -3, so left sorts first.
                return comparator.weightOf(right) - comparator.weightOf(left);
            }
            default: {
                ComposeLambdaDispatcher2 dispatcher = (ComposeLambdaDispatcher2) delegate;
                Object comparisonResult = dispatcher.invoke(left, right);
                // The delegate must return a Number, and its int value is the comparison outcome.
                return ((Number) comparisonResult).intValue();
            }
        }
    }
}
