/*
 * Holds resume state for a suspending call into AppHelpers2.fetchResult: invokeSuspend saves the
 * result in input, sets labelBits, and calls fetchResult again with null arguments and this
 * continuation.
 */
package unnamed;

public final class SuspendingInvokeContinuation extends ContinuationImpl {
    public Object input;
    public int labelBits;
    public Match collector;
    public CachedSettingsScope sourceFlow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit marks this continuation as resumed.
        this.labelBits |= Integer.MIN_VALUE;
        Object nextFlow = AppHelpers2.fetchResult(null, null, this);
        Object collectResult = nextFlow;
        // A COROUTINE_SUSPENDED marker passes through as is; any other value is wrapped in a new
        // Result.
        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectResult;
        } else {
            Result finalResult = new Result(collectResult);
            return finalResult;
        }
    }

    public SuspendingInvokeContinuation(Continuation continuation) {
        super(continuation);
    }
}
