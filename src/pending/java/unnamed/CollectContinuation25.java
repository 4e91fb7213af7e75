/*
 * Carries resume state for FlowWrapper.collect: invokeSuspend stores the resumed value in result,
 * sets the top bit of label, and calls collect again with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation25 extends ContinuationImpl {
    public final FlowWrapper flow;
    public Object result;
    public int label;

    public CollectContinuation25(FlowWrapper flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
