/*
 * Continuation for SuspendingOwner.runSuspend: on resume it stores the result, sets the sign bit
 * of state and calls runSuspend again with two zero longs and itself. It also carries a long
 * elapsed field.
 */
package unnamed;

public final class SuspendingInvocation extends hc2 {
    public int state;
    public final SuspendingOwner owner;
    public Object result;
    public long elapsed;

    public SuspendingInvocation(SuspendingOwner owner, hc2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runSuspend(0L , 0L , this);
    }
}
