/*
 * Continuation frame for a suspending call that keeps values across suspension points.
 * invokeSuspend stores the result and re-enters PositionUtils.awaitStep.
 */
package unnamed;

public final class SuspendStateMachine2 extends hc2 {
    public Object result;
    public ErrorHolder source;
    public int index;

    public FlowSource flow;
    public int label;

    public SuspendStateMachine2(hc2 continuation) {
        super(continuation);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return PositionUtils.awaitStep(null, 0, this);
    }
}
