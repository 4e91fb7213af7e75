/*
 * Continuation for AppHelpers2.deserializeResponse: it stores the resume result, enters that call
 * again and wraps any finished value in a Result.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ae5 flow;
    public long timeout;

    public ResultContinuation(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call.
        this.label |= 0x80000000;
        // Passes null and 0L with this continuation, so state comes from its fields.
        Object outcome = AppHelpers2.deserializeResponse(null, 0L, this);
        // The suspension marker goes back unwrapped; only a finished value is boxed as a Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
