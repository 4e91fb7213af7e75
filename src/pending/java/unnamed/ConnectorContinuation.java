/*
 * Holds the state for a suspending AnalyticsHolder.process call: the fields keep its locals across
 * a suspension. invokeSuspend stores the result, sets the sign bit of flags to mark re-entry, and
 * calls process again with this continuation.
 */
package unnamed;

public final class ConnectorContinuation extends BaseContinuation {
    public AnalyticsHolder cursor;
    public Object first;
    public Object second;
    public LockHandle current;
    public Object lastValue;
    public int flags;
    public final AnalyticsHolder owner;

    public ConnectorContinuation(AnalyticsHolder analytics, BaseContinuation continuation) {
        super(continuation);
        this.owner = analytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
