/*
 * Resumption step for owner.fetchData. invokeSuspend stores the result, sets the top bit of label,
 * and calls fetchData again with null arguments and this object.
 */
package unnamed;

public final class SuspendContinuation15 extends ContinuationImpl {

    public SuspendContinuation15(ResourceCache resourceCache, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resourceCache;
    }

    public final ResourceCache owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchData(null, null, null, this);
    }
}
