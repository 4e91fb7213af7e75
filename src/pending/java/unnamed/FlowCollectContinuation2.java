/*
 * A coroutine frame for DataFlow.collect that stores the resumed result and re-enters collect with
 * itself.
 */
package unnamed;

public final class FlowCollectContinuation2 extends BaseContinuation {
    public ValueCollector flow;
    public Object result;
    public int label;
    public final DataFlow owner;

    public FlowCollectContinuation2(DataFlow dataFlow, ContinuationFrame continuation) {
        super(continuation);
        this.owner = dataFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark the frame as resumed; other bits keep the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
