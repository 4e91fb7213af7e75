/*
 * Resume state for a suspended DataFlow.collect call: invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls collect again with itself.
 */
package unnamed;

public final class SharedFlowCollectContinuation extends ContinuationImpl {

    public final DataFlow flow;
    public Object value;
    public int label;

    public SharedFlowCollectContinuation(DataFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
