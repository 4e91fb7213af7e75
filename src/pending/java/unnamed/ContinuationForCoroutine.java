/*
 * Continuation frame for SuspendingProcessor.process that keeps its locals and label across
 * suspension. Resuming stores the result, sets the sign bit of label, and re-enters process with
 * this frame and a null first argument.
 */
package unnamed;

public final class ContinuationForCoroutine extends SuspendFrame {
    public SuspendingProcessor pendingOwner;
    public StepState nextState;
    public StateEntry currentState;
    public Object result;
    public int label;
    public final SuspendingProcessor owner;

    public ContinuationForCoroutine(SuspendingProcessor processor, SuspendFrame continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
