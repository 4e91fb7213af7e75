/*
 * Continuation that saves the resumed result and re-enters SelectFlow.emit with itself and a null
 * value, so emit can continue from its saved label.
 */
package unnamed;

public final class EmitContinuation22 extends ContinuationBase {
    public Object result;
    public int label;
    public final SelectFlow flow;

    public EmitContinuation22(SelectFlow selectFlow, ContinuationRef continuation) {
        super(continuation);
        this.flow = selectFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
