/*
 * Resume state for SportsFlowMapper.emit: on resume it stores the result, sets the sign bit of
 * labelBits, and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation2 extends hc2 {
    public int labelBits;
    public final SportsFlowMapper mapper;
    public Object rawResult;

    public EmitContinuation2(SportsFlowMapper sportsFlowMapper, fc2 continuation) {
        super(continuation);
        this.mapper = sportsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
