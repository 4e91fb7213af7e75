/*
 * The continuation for TeamFlowSource.load. Its fields carry the payload, the job references, the
 * cache snapshot, the context and the retry flag across suspensions. invokeSuspend stores the
 * result, sets the sign bit of labelFlags to mark re-entry, and calls load again with this
 * continuation.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;

public final class TeamFlowContinuation extends BaseContinuation {
    public Serializable payload;
    public Object lastResult;
    public Object receiver;
    public JobRef previous;
    public JobRef deferred;
    public CacheSnapshot cache;
    public CoroutineContext contextRef;
    public boolean isRetry;
    public int labelFlags;
    public final TeamFlowSource owner;

    public TeamFlowContinuation(TeamFlowSource owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.lastResult = resultValue;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.load(false, null, this);
    }
}
