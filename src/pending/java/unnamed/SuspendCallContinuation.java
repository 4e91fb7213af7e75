/*
 * Continuation for CallRegistry.execute. Resuming it stores the result, sets the top bit of
 * resumeLabel and calls execute again with null and itself.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final CallRegistry owner;
    public StateStream savedScope;
    public Object savedResult;
    public CallRegistry previousOwner;
    public int resumeLabel;

    public SuspendCallContinuation(CallRegistry registry, ContinuationImpl scope) {
        super(scope);
        this.owner = registry;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
