/*
 * Continuation for ResultFlowMapper.emit. invokeSuspend stores the incoming result, sets the top
 * bit of labelBits, and then calls emit again with a null first argument and itself.
 */
package unnamed;

public final class EmitContinuation23 extends Continuation2 {
    public Object result;
    public int labelBits;
    public final ResultFlowMapper flow;

    public EmitContinuation23(ResultFlowMapper flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return flow.emit(null, this);
    }
}
