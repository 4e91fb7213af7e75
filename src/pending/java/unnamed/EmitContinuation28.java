/*
 * Carries resume state for FlowEmitAction.emit, with value and collector slots for the suspended
 * call; invokeSuspend stores the resumed value, sets the top bit of label, and calls emit again
 * with null and itself.
 */
package unnamed;

public final class EmitContinuation28 extends ContinuationImpl {
    public Object value;
    public final FlowEmitAction flow;
    public Object result;
    public int label;
    public FlowCollector2 collector;

    public EmitContinuation28(FlowEmitAction flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        FlowEmitAction flow = this.flow;
        return flow.emit(null, this);
    }
}
