/*
 * Continuation for the flow's collect: when resumed, it stores the value, marks its label and
 * calls collect again with itself.
 */
package unnamed;

public final class CollectContinuation7 extends BaseContinuation {
    public Object result;
    public int label;
    public final SampledFlowCollect flow;

    public CollectContinuation7(SampledFlowCollect sampledFlowCollect, ContinuationHandle continuation) {
        super(continuation);
        this.flow = sampledFlowCollect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption of the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
