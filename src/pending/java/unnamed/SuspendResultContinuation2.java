/*
 * Resume point for ComposeUtils.uploadPushToken: it stores the result, sets the sign bit of
 * stateBits and re-enters that function with null arguments and itself.
 */
package unnamed;

public final class SuspendResultContinuation2 extends ContinuationImpl {
    public String token;
    public Object result;
    public int stateBits;

    public Object state;
    public AppComponent session;
    public Store store;

    public SuspendResultContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        Object obj = ComposeUtils.uploadPushToken(null, null, null, this);
        // A suspension marker passes through unchanged; any other value is wrapped in a Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
