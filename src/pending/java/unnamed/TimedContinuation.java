/*
 * Keeps the suspension state of an isItemVisible call, including the start coordinates and start
 * time, and re-enters that call with itself when resumed.
 */
package unnamed;

public final class TimedContinuation extends ContinuationImpl {
    public int label;
    public ItemScope holder;
    public Object result;
    public float startX;
    public float startY;
    public long startTime;

    public TimedContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= Integer.MIN_VALUE;
        return IteratorErrors.isItemVisible(null, 0L, 0.0f, this);
    }
}
