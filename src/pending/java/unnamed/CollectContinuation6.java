/*
 * Holds the suspended state of SampledFlowCollect.collect and resumes it: invokeSuspend stores the
 * result, flags label, and calls collect again with this frame.
 */
package unnamed;

public final class CollectContinuation6 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SampledFlowCollect owner;

    public CollectContinuation6(SampledFlowCollect sampledFlowCollect, Continuation continuation) {
        super(continuation);
        this.owner = sampledFlowCollect;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells collect that this call resumes an existing frame rather than starting
        // a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
