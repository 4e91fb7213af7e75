/*
 * Holds the suspended state of SharedFlowOperation.execute, namely spilled locals, a label and the
 * resumed result; invokeSuspend stores the result, sets the sign bit of label and calls execute
 * again with this frame so that it can continue.
 */
package unnamed;

public final class OperationContinuation extends ContinuationFrame {
    public Object spilledValue;
    public CollectorState spilledState;
    public Object spilledItem;
    public int label;
    public final SharedFlowOperation owner;
    public Object result;

    public OperationContinuation(SharedFlowOperation sharedFlowOp, ContinuationFrame continuation) {
        super(continuation);
        this.owner = sharedFlowOp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
