/*
 * Continuation object for SportsFlowMapper.emit: it records the resumed value, sets the high bit
 * of label, and calls emit again with null and itself, returning that call's result; the mapper is
 * kept as the target of that call.
 */
package unnamed;

public final class EmitContinuation26 extends hc2 {
    public Object result;
    public int label;
    public final SportsFlowMapper mapper;

    public EmitContinuation26(SportsFlowMapper sportsFlowMapper, fc2 completion) {
        super(completion);
        this.mapper = sportsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
