/*
 * Suspension frame for a SearchResultCollector emit call, with slots for the result, a label, a
 * buffer and two collector states.
 */
package unnamed;

public final class FlowEmitContinuation2 extends CoroutineFrame {
    public Object result;
    public int stateLabel;
    public TeamPresenceState buffer;
    public FlowCollector2 nextState;
    public FlowCollector2 pendingState;

    public final SearchResultCollector collector;

    public FlowEmitContinuation2(SearchResultCollector collector, CoroutineCallback completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit and re-enters emit with this frame.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
