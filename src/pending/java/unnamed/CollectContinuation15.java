/*
 * Holds a flow collection's saved state (label, collector, iterator, index, count) and, when
 * resumed, re-enters DataFlow.collect passing itself.
 */
package unnamed;

import java.util.Iterator;

public final class CollectContinuation15 extends ContinuationBase {
    public Object result;
    public int label;
    public ValueCollector collector;
    public Iterator iterator;
    public int savedIndex;
    public int savedCount;
    public final DataFlow flow;

    public CollectContinuation15(DataFlow flow, ContinuationHandle continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label while leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
