/*
 * Resumption frame for the suspending FlowOwner.collect call: each resume stores the incoming
 * value and calls collect again, passing this object as its continuation. The label, flow, scope
 * and context fields hold state that collect keeps in this frame between suspensions.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper3 extends ContinuationImpl {
    public CoroutineContext context;
    public FlowRef flow;
    public CoroutineScopeRef scope;
    public Object result;
    public int label;
    public final FlowOwner owner;

    public ContinuationWrapper3(FlowOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, the Kotlin continuation convention
        // that lets the callee recognise this frame and reuse it instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, null, null, null, this);
    }
}
