/*
 * Resumption frame for a suspended collect on the wrapped Flow2: invokeSuspend stores the result,
 * sets label's sign bit and calls collect again with itself.
 */
package unnamed;

public final class CollectContinuation8 extends ContinuationFrame {
    public Object result;
    public int label;
    public final Flow2 flow;

    public CollectContinuation8(Flow2 firstTransitionFlow, CoroutineContinuation completion) {
        super(completion);
        this.flow = firstTransitionFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
