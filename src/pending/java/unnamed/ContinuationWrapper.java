/*
 * Holds the resume state for a suspended call to ClientUtils.requestAndDecode. When resumed, it
 * stores the incoming value and calls that function again with itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public HttpResponse flowState;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Sets the top bit of label and keeps the lower bits, the usual Kotlin sign that this
        // continuation is resuming rather than starting a new call.
        this.label |= 0x80000000;
        Object outcome = ClientUtils.requestAndDecode(null, null, null, this);
        // An outcome that is not the suspension marker is wrapped in a Result, and the marker
        // itself is passed back as it is.
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) return new Result(outcome);
        return outcome;
    }

    public ContinuationWrapper(Continuation completion) {
        super(completion);
    }
}
