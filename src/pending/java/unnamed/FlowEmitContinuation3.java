/*
 * Saves the suspended state of SharedFlowHost.emit: invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls emit again with a null value and this object.
 */
package unnamed;

public final class FlowEmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public int index;
    public int count;
    public final SharedFlowHost host;

    public FlowEmitContinuation3(SharedFlowHost sharedFlowHost, Continuation continuation) {
        super(continuation);
        this.host = sharedFlowHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.emit(null, this);
    }
}
