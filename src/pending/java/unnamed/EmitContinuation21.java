/*
 * Continuation for a suspended emit on a SwitchingFlowTransformer. On resume it stores the result,
 * sets the sign bit of label, and calls emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation21 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingFlowTransformer flow;

    public EmitContinuation21(SwitchingFlowTransformer switchingFlowTransformer, Continuation continuation) {
        super(continuation);
        this.flow = switchingFlowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
