/*
 * Holds the suspended state of owner.retry. When resumed, it stores the result, sets the sign bit
 * of label and calls retry again with itself.
 */
package unnamed;

public final class RetryContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final RetryOwner owner;

    public RetryContinuation2(RetryOwner retryOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = retryOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(this);
    }
}
