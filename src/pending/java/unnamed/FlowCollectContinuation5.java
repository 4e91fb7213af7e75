/*
 * Resumes a suspended flow.collect call: each resume stores the result, sets the sign bit of
 * resumeFlags and calls collect again with a null collector and this continuation.
 */
package unnamed;

public final class FlowCollectContinuation5 extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final FlowForwarder flow;

    public FlowCollectContinuation5(FlowForwarder flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
