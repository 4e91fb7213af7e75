/*
 * Holds the suspended state of a SportsFlowMapper emit call. On resumption it stores the result,
 * sets the label's sign bit and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation5 extends ContinuationImpl {

    public final SportsFlowMapper emitter;
    public Object result;
    public int label;

    public EmitContinuation5(SportsFlowMapper functionReferenceImpl, Continuation continuation) {
        super(continuation);
        this.emitter = functionReferenceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
