/*
 * A coroutine frame for StateMachine.advance that records the resumed value and re-enters advance
 * with itself.
 */
package unnamed;

public final class StateMachineContinuation extends BaseContinuation {
    public int label;
    public final StateMachine owner;
    public StateMachine stateMachine;
    public Object result;

    public StateMachineContinuation(StateMachine stateMachine, BaseContinuation continuationImpl) {
        super(continuationImpl);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, and the remaining bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return this.owner.advance(this);
    }
}
