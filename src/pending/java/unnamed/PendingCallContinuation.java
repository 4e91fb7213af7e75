/*
 * Resume frame for AppActions.runSuspending: invokeSuspend saves the result, sets the sign bit of
 * label and calls runSuspending again with this frame.
 */
package unnamed;

public final class PendingCallContinuation extends ContinuationFrame {
    public int label;
    public SuspendOwner subject;
    public Object result;

    public PendingCallContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppActions.runSuspending(null, this);
    }
}
