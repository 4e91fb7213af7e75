/*
 * Continuation that resumes AdLoadCollector.forwardEvent, keeping the value it was resumed with
 * and a label for forwardEvent to read.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AdLoadCollector collector;

    public CoroutineContinuation(AdLoadCollector collector, ContinuationFrame continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.collector.forwardEvent(null, this);
    }

}
