/*
 * Continuation that, when resumed, stores the result, sets the sign bit of stateBits and calls
 * flow.collect again with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation21 extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final Flow2 flow;

    public CollectContinuation21(Flow2 flow, Continuation continuation) {
        this.flow = flow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
