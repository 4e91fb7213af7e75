/*
 * Continuation for a flow collect call. On resume it stores the result, sets label's top bit, and
 * re-enters flow.collect with itself.
 */
package unnamed;

public final class FlowCollectContinuation9 extends Continuation2 {
    public Object result;
    public int label;
    public final Flow flow;

    public FlowCollectContinuation9(Flow flow, Continuation continuation) {
        this.flow = flow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
