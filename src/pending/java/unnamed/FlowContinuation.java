/*
 * Continuation for SelectFlow.emit. Resuming stores the result, sets the sign bit of label and
 * calls emit again with a null value and itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationImpl {
    public FlowContinuation(SelectFlow selectFlow, Continuation continuation) {
        super(continuation);
        this.selectFlow = selectFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = (this.label | Integer.MIN_VALUE);
        return this.selectFlow.emit(null, this);
    }

    public int label;
    public Object result;
    public final SelectFlow selectFlow;
}
