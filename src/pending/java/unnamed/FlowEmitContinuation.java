/*
 * Resume state for ResultFlowMapper.emit. invokeSuspend saves the resumed value, sets the sign bit
 * of label, and calls emit again with a null first argument and this object.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationBase {
    public int label;
    public final ResultFlowMapper owner;
    public Object value;

    public FlowEmitContinuation(final ResultFlowMapper owner, final ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
