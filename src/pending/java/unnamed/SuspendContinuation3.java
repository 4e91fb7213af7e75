/*
 * A coroutine frame that resumes by calling fetchSnapshot again. It passes a suspension marker
 * straight through, and it wraps any completed value in a ResultWrapper.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
    public SnapshotOwner snapshotOwner;
    public int label;
    public Object result;

    public SuspendContinuation3(ContinuationFrame continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchSnapshot = AppHelpers2.fetchSnapshot(null, null, this);
        // The marker is returned as is, so the caller sees the suspension instead of a wrapped
        // value.
        if (objFetchSnapshot == SuspendMarker.COROUTINE_SUSPENDED) {
            return objFetchSnapshot;
        }
        return new ResultWrapper(objFetchSnapshot);
    }
}
