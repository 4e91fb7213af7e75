/*
 * Continuation that resumes ClientUtils.fetchSerializedResponse and wraps its finished value in a
 * Result.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public HttpResponse repository;

    public SuspendingContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        this.result = result;
        // Sets the top bit of label and keeps its lower bits; a suspension marker is returned
        // unwrapped.
        this.label |= 0x80000000;
        outcome = ClientUtils.fetchSerializedResponse(null, null, null, this);
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }

        return new Result(outcome);
    }
}
