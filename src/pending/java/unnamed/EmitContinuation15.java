/*
 * Resumption frame for FlowEmitter.emit: invokeSuspend stores the resumed result, sets the label's
 * top bit and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation15 extends ContinuationFrame {
    public Object result;
    public int label;
    public final FlowEmitter owner;

    public EmitContinuation15(FlowEmitter owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
