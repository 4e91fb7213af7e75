/*
 * Continuation frame for the collector's emit: invokeSuspend stores the incoming result, sets the
 * sign bit of resumeState, and calls emit again, passing itself as the continuation.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationFrame {
    public Object result;
    public int resumeState;
    public final EmittingCollector collector;

    public FlowCollectorContinuation(EmittingCollector collector, ContinuationRef continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
