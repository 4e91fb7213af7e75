/*
 * Stores the state of a suspended ResponseResult.process call, with slots L$0 and L$1 for a
 * PendingResponse and a String. invokeSuspend saves the result, sets label's sign bit and
 * re-enters process with this continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl {
    public PendingResponse L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ResponseResult this$0;

    public ResumeContinuation2(ResponseResult responseResult, Continuation continuation) {
        super(continuation);
        this.this$0 = responseResult;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, this);
    }
}
