/*
 * Continuation state for flow.collect. invokeSuspend stores the resumed value, sets the label's
 * sign bit, then re-enters collect with this continuation.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public final SourceFlow flow;
    public int label;

    public CollectContinuation(SourceFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
