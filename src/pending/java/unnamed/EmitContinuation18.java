/*
 * Continuation for collector.emit: it stores the resumed result, sets the sign bit of label, then
 * calls emit again with a null value to resume.
 */
package unnamed;

public final class EmitContinuation18 extends ContinuationImpl {
    public final SwitchingFlowTransformer collector;
    public int label;
    public Object result;

    public EmitContinuation18(SwitchingFlowTransformer collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
