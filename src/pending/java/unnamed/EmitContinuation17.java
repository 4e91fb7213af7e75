/*
 * Continuation frame for a suspending emit on a ValueCollector. When resumed, it stores the
 * result, sets the sign bit of labelState, and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation17 extends ContinuationImpl {
    public int labelState;
    public final ValueCollector flowCollector;
    public Object result;

    public EmitContinuation17(ValueCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.flowCollector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that it is resuming this frame rather than starting a fresh
        // call.
        this.labelState |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
