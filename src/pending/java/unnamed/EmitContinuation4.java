/*
 * Continuation that re-enters ProjectionFlow.emit after a suspension.
 */
package unnamed;

public final class EmitContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectionFlow owner;

    public EmitContinuation4(ProjectionFlow projectionFlow, Continuation continuation) {
        super(continuation);
        this.owner = projectionFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls emit with a null first argument and this
        // continuation; result keeps the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
