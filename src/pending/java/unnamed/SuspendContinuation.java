/*
 * Continuation object for SuspendingOperation.execute: on resume it stores the incoming value in
 * result and calls execute again, passing itself.
 */
package unnamed;

public final class SuspendContinuation extends hc2 {
    public int flags;
    public SuspendingOperation holder;
    public Object result;
    public final SuspendingOperation target;

    public SuspendContinuation(SuspendingOperation this$delegate, hc2 completion) {
        super(completion);
        this.target = this$delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as resumed before re-entering the suspending method.
        this.flags |= Integer.MIN_VALUE;
        return this.target.execute(this);
    }
}
