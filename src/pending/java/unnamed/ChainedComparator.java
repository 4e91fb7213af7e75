/*
 * Comparator that orders two objects through a list of selector functions, tried in order, where
 * the first non-zero comparison decides the result.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {
    public final Function1[] selectors;

    public ChainedComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        Function1[] selectors = this.selectors;
        // Each selector is applied to both objects, so with selectors for age and then name, names
        // are compared only when ages tie; an empty array or all ties gives 0.
        for (Function1 selector : selectors) {
            int comparison = dw1.b((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (comparison != 0) {
                return comparison;
            }
        }
        return 0;
    }
}
