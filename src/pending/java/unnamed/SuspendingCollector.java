/*
 * Continuation state for BufferedCollector.collect that keeps buffer, item and source across
 * suspensions. invokeSuspend stores the resumed value, sets the label's sign bit, then re-enters
 * collect with this object.
 */
package unnamed;

public final class SuspendingCollector extends ContinuationImpl {
    public BufferState buffer;
    public QueueItem item;
    public int label;
    public final BufferedCollector owner;
    public Object result;
    public SourceChannel source;

    public SuspendingCollector(BufferedCollector owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
