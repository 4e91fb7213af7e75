/*
 * Resumption frame for AppUiUtils2.fetchFcmTokenChecked: each resume stores the result, marks the
 * label as resumed and calls that function again with this frame.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;

    public SuspendingContinuation3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object res = AppUiUtils2.fetchFcmTokenChecked(this);
        // The suspended marker is passed up unchanged; any other value is wrapped in a Result.
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) return res;
        return new Result(res);
    }
}
