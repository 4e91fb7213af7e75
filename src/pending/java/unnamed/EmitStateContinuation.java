/*
 * Continuation for MessengerStateCollector.emit that stores the resumed value, marks label and
 * re-enters emit with itself.
 */
package unnamed;

public final class EmitStateContinuation extends ContinuationImpl {
    public final MessengerStateCollector owner;

    public EmitStateContinuation(final MessengerStateCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public FlowCollector2 state;

    public Object transformed;

    public int label;

    @Override
    public final Object invokeSuspend(final Object o) {
        this.transformed = o;
        // OR-ing Integer.MIN_VALUE keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
