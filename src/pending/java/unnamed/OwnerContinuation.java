/*
 * Holds the suspended state of a SuspendingOwner's execute call. On resumption it stores the
 * result, sets the label's sign bit and calls execute again with itself.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {

    public final SuspendingOwner owner;
    public SuspendingOwner savedOwner;
    public Object result;
    public int label;

    public OwnerContinuation(SuspendingOwner owner, ContinuationImpl cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
