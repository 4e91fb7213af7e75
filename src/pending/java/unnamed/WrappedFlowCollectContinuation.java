/*
 * Resumes a suspended collect on FlowWrapper: invokeSuspend saves the resumed value in result,
 * sets the sign bit of stateFlags, then calls collect again with a null first argument and itself.
 */
package unnamed;

public final class WrappedFlowCollectContinuation extends ContinuationImpl {
    public final FlowWrapper source;
    public Object result;
    public int stateFlags;

    public WrappedFlowCollectContinuation(FlowWrapper flowWrapper, Continuation continuation) {
        super(continuation);
        this.source = flowWrapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateFlags |= 0x80000000;
        return this.source.collect(null, this);
    }
}
