/*
 * Continuation object through which PageLoader.executeWithLock is resumed. invokeSuspend stores
 * the result and sets the highest bit of label while keeping its other bits. It then calls
 * executeWithLock again, with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int label;
    public Function0 fallback;
    public Function2 block;
    public ItemRecord job;
    public ExpertCoupon state;
    public final PageLoader owner;

    public ResumableCall(PageLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithLock(null, null, this);
    }
}
