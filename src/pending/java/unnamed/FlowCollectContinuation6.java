/*
 * Continuation for flow.collect that, when resumed, stores the result, sets the sign bit of state
 * and re-enters collect with itself.
 */
package unnamed;

public final class FlowCollectContinuation6 extends ContinuationImpl {
    public Object result;
    public int state;
    public final Flow flow;

    public FlowCollectContinuation6(Flow flow, Continuation fc) {
        this.flow = flow;
        super(fc);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
