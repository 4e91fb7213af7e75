/*
 * Suspension frame for SampledFlowCollect.collect: on resume it stores the result, sets the top
 * bit of label, and calls collect again with this frame and a null collector.
 */
package unnamed;

public final class CollectContinuation12 extends ContinuationImpl {

    public Object result;

    public int label;

    public final SampledFlowCollect flow;

    public CollectContinuation12(
            SampledFlowCollect sampledFlowCollect, Continuation continuation) {
        super(continuation);
        this.flow = sampledFlowCollect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
