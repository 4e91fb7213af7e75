/*
 * Resumption object for CallOwner.perform. It saves the resumed result, sets the sign bit of
 * label, and re-enters perform with false and itself.
 */
package unnamed;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public boolean savedFlag;
    public final CallOwner owner;
    public Object result;
    public int label;

    public SuspendCallContinuation2(CallOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.perform(false, this);
    }
}
