/*
 * Holds the suspended state of MessengerStateCollector.emit so that call can be resumed later.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CollectedItem item;
    public ArrayList firstList;
    public ArrayList secondList;
    public final MessengerStateCollector collector;

    public CollectorContinuation(MessengerStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set and the resumed value is kept in result before emit is
        // called again with a null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
