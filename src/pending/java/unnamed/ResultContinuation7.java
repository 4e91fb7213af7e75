/*
 * Continuation that, on resume, stores the result, sets the top bit of label, and calls
 * SuspendResults.compute again with null arguments and itself.
 */
package unnamed;

public final class ResultContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation7(ContinuationImpl continuationImpl) {
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendResults.compute(null, null, null, this);
    }
}
