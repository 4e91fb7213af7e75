/*
 * Stores the suspension state of a collect call on FlowSource and re-enters that same call when
 * resumed.
 */
package unnamed;

public final class CollectContinuation20 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSource flow;

    public CollectContinuation20(FlowSource flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks a resumption, so the re-entered collect does not
        // treat it as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
