/*
 * Resume state for a suspended SourceFlow.collect call: invokeSuspend records the resumed value,
 * sets the label's sign bit and calls collect again with itself.
 */
package unnamed;

public final class CollectContinuation17 extends ContinuationImpl {

    public final SourceFlow flow;
    public Object value;
    public int label;

    public CollectContinuation17(SourceFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;

        return flow.collect(null, this);
    }
}
