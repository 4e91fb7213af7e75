/*
 * Continuation frame for SuspendOwner.execute: invokeSuspend saves the resumed value in result,
 * sets the high bit of state and re-enters execute with this frame.
 */
package unnamed;

public final class SuspendContinuation14 extends hc2 {

    public final SuspendOwner owner;

    public Object result;

    public int state;

    public SuspendContinuation14(final SuspendOwner suspendOwner, final hc2 continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
