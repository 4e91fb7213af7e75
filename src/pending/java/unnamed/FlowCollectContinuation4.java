/*
 * Resumes a suspended collect call: it stores the resumed value, sets the label's sign bit, and
 * calls collect again with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation4 extends hc2 {
    public Object result;
    public int label;
    public final CollectingFlow flow;

    public FlowCollectContinuation4(CollectingFlow flow, fc2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
