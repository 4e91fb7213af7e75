/*
 * Resumption object for a suspended emitAllFrom call: invokeSuspend records the resumed value,
 * flags resumeState and re-enters FlowOperators.emitAllFrom with this continuation.
 */
package unnamed;

public final class FlowCollectContinuation8 extends ContinuationImpl {

    public ContinuationImplShared upstream;
    public Object result;
    public int resumeState;
    public FlowCollector2 collector;
    public ChannelCursor cursor;
    public boolean consume;

    public FlowCollectContinuation8(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        return FlowOperators.emitAllFrom(null, null, false, this);
    }
}
