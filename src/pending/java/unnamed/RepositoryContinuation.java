/*
 * The continuation for DataStoreStateHolder.collectInto: invokeSuspend saves the resumed value,
 * sets the sign bit of flags to mark re-entry, and calls collectInto again with this continuation.
 */
package unnamed;

public final class RepositoryContinuation extends BaseContinuation {
    public Object value;
    public int flags;
    public final DataStoreStateHolder owner;

    public RepositoryContinuation(DataStoreStateHolder owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object inputValue) {
        this.value = inputValue;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collectInto(null, this);
    }
}
