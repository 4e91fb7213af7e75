/*
 * Suspension frame for a SelectFlow emit call, holding the resume result and label.
 */
package unnamed;

public final class FlowCollectContinuation7 extends CoroutineFrame {
    public Object result;
    public int stateLabel;

    public final SelectFlow flow;

    public FlowCollectContinuation7(SelectFlow flow, CoroutineCallback completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the label's top bit, then re-enters emit with this frame.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
