/*
 * Resumes MessengerStateCollector.emit: invokeSuspend stores the result, sets the sign bit of
 * labelBits to mark a resumption, and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation27 extends ContinuationImpl {
    public int labelBits;
    public final MessengerStateCollector source;
    public Object result;

    public EmitContinuation27(final MessengerStateCollector source, final Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
