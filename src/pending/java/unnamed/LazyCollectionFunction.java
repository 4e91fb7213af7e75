/*
 * Deferred computation over a PairedSource: the mode byte fixed at construction picks which halves
 * of the source's two pairs are combined.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyCollectionFunction implements Function0 {
    public final byte mode;
    public final PairedSource source;

    public LazyCollectionFunction(PairedSource source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        PairedSource source = this.source;
        switch (mode) {
            // Mode 0 reads the first halves, passes the left iterable and the right collection to
            // b0, then hands that result to h0 with a MultiComparator in mode 3.
            case 0: {
                Collection inputs = (Collection) source.right.first;
                Iterable parts = (Iterable) source.left.first;
                Iterable filtered = CollectionsKt.b0(parts, inputs);
                return CollectionsKt.h0(filtered, new MultiComparator((byte) 3));
            }
            // Every other mode uses the second halves and a MultiComparator in mode 4; the casts
            // throw if the pairs hold other types.
            default: {
                Collection outputs = (Collection) source.right.second;
                Iterable results = (Iterable) source.left.second;
                Iterable filtered = CollectionsKt.b0(results, outputs);
                return CollectionsKt.h0(filtered, new MultiComparator((byte) 4));
            }
        }
    }
}
