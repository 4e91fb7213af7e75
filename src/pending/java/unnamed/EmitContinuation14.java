/*
 * Suspension frame for DispatchEmitter.emit: it keeps the collector across suspension, and on
 * resume it stores the result, sets the top bit of label and re-enters emit with this frame.
 */
package unnamed;

public final class EmitContinuation14 extends ContinuationImpl {
    public Object result;

    public int label;

    public FlowCollector2 collector;

    public final DispatchEmitter emitter;

    public EmitContinuation14(DispatchEmitter dispatchEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = dispatchEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
