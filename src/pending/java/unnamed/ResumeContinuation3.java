/*
 * A continuation that holds ServiceHub.refresh state across suspension. On resume it stores the
 * result, ORs the sign bit into label while keeping the lower bits, and re-enters refresh with
 * itself.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationImpl {
    public ScreenName pendingSpec;
    public TeamScope pendingCall;
    public Object result;
    public CouponPlayRecord pendingState;
    public int label;
    public final ServiceHub owner;

    public ResumeContinuation3(ServiceHub owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
