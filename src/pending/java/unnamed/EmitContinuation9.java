/*
 * Saves the state of a suspended CoroutineStepEmitter.emit call. On resume, invokeSuspend stores
 * the result, sets the sign bit of label and calls emit again with this continuation, passing null
 * for the value.
 */
package unnamed;

public final class EmitContinuation9 extends ContinuationImpl {
    public int label;
    public Object result;
    public final CoroutineStepEmitter this$0;
    public Object value;

    public EmitContinuation9(CoroutineStepEmitter coroutineStepEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = coroutineStepEmitter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
