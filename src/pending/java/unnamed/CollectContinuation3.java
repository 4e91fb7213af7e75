/*
 * Continuation that re-enters FlowForwarder.collect after a suspension.
 */
package unnamed;

public final class CollectContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowForwarder owner;

    public CollectContinuation3(FlowForwarder flowForwarder, Continuation continuation) {
        super(continuation);
        this.owner = flowForwarder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls collect with a null first argument and this
        // continuation; result keeps the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
