/*
 * Continuation for SportsFlowMapper.emit. Resuming stores the result, sets the sign bit of label
 * and re-enters emit with a null value and this object.
 */
package unnamed;

public final class EmitContinuation12 extends ContinuationImpl {
    public EmitContinuation12(SportsFlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = (this.label | Integer.MIN_VALUE);
        return this.flowMapper.emit(null, this);
    }

    public int label;
    public Object result;
    public final SportsFlowMapper flowMapper;
}
