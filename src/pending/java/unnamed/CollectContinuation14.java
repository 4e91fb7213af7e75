/*
 * Continuation for a suspended collect call on SampledFlowCollect. invokeSuspend stores the
 * resumed result, sets the top bit of label, and re-enters collect with this object.
 */
package unnamed;

public final class CollectContinuation14 extends ContinuationImpl {
    public final SampledFlowCollect this$0;
    public Object result;
    public int label;

    public CollectContinuation14(SampledFlowCollect sampledFlowCollect, Continuation continuation) {
        super(continuation);
        this.this$0 = sampledFlowCollect;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
