/*
 * Resumption frame for provideGlanceContent: it stores the result, sets the sign bit of label to
 * mark resumption, then re-enters that function with itself.
 */
package unnamed;

public final class ResultContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return NotificationAndKeyUtils.provideGlanceContent(null, this);
    }
}
