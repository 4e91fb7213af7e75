/*
 * The continuation for IteratorErrors.requestList. invokeSuspend records the result and marks
 * re-entry. If the call suspends again, it returns the suspension marker unchanged; otherwise it
 * wraps the outcome in a ResultBox.
 */
package unnamed;

public final class FetchContinuation extends BaseContinuation {
    public FetchResponse job;
    public Object result;
    public int flags;

    public FetchContinuation(ProducerFun continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object requestList = IteratorErrors.requestList(null, null, this);
        if (requestList == SuspendMarker.COROUTINE_SUSPENDED) {
            return requestList;
        }
        return new ResultBox(requestList);
    }
}
