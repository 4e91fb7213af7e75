/*
 * Resumes a suspended ResultFlowMapper.emit: it stores the resumed value, sets the sign bit of
 * label and calls emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation20 extends ResumableStep {
    public Object result;
    public int label;
    public final ResultFlowMapper owner;

    public EmitContinuation20(ResultFlowMapper resultFlowMapper, Resumable continuation) {
        super(continuation);
        this.owner = resultFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
