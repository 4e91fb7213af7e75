/*
 * Resumes SportsFlowMapper.emit: invokeSuspend stores the result, sets label's sign bit while
 * keeping its low bits, so 1 becomes 0x80000001, and passes this continuation back to emit.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationImpl {
    public int label;
    public Object transformed;

    public final SportsFlowMapper owner;

    public EmitContinuation7(final SportsFlowMapper owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object transformed) {
        this.transformed = transformed;
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}
