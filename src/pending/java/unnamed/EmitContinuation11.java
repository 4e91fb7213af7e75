/*
 * Resumption frame for a suspended emit on the wrapped SwitchingFlowTransformer: invokeSuspend
 * keeps the result, sets label's sign bit and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation11 extends ContinuationFrame {
    public Object result;
    public int label;
    public final SwitchingFlowTransformer flow;

    public EmitContinuation11(SwitchingFlowTransformer flowCollector, CoroutineContinuation completion) {
        super(completion);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
