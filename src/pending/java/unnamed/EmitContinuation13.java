/*
 * Continuation for FlowEmitAction.emit: on resume it stores the result, sets the sign bit of state
 * and calls emit again with a null first argument and itself.
 */
package unnamed;

public final class EmitContinuation13 extends hc2 {
    public int state;
    public final FlowEmitAction owner;
    public Object result;

    public EmitContinuation13(FlowEmitAction owner, fc2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null , this);
    }
}
