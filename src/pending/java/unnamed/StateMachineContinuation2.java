/*
 * Continuation for MessengerStateCollector.emitStartOnce that keeps its label and resume result
 * and enters that method again on resume.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessengerStateCollector collector;

    public StateMachineContinuation2(MessengerStateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call.
        this.label |= 0x80000000;
        // Uses the collector captured at construction and passes 0 and this frame; the result,
        // marker or value, is returned unchanged.
        return this.collector.emitStartOnce(0, this);
    }
}
