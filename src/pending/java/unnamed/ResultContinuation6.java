/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * fetchStringResponse again with null arguments and itself. A suspended marker is passed straight
 * through, and any other response is wrapped in a Result.
 */
package unnamed;

public final class ResultContinuation6 extends ContinuationImpl {
    public ResultContinuation6(ContinuationImpl continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object response = ClientUtils.fetchStringResponse(null, null, null, false, null, this);
        if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return response;
        }
        return new Result(response);
    }

    public HttpResponse settings;
    public boolean flag;
    public Object result;
    public int label;
}
