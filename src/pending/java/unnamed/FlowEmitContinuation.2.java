/*
 * Resumes MessengerStateCollector.emit after a suspension. It stores the resumed value, sets the
 * resume bit on label, and calls emit again with itself.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final MessengerStateCollector flow;
    public int label;
    public Object result;

    public FlowEmitContinuation(MessengerStateCollector collector, Continuation completion) {
        super(completion);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Passes null as the emitted value. The stored result travels with this continuation.
        return this.flow.emit(null, this);
    }
}
