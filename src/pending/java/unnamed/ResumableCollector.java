/*
 * Continuation frame for SportsFlowMapper.emit. Resuming stores the result and calls emit again
 * with this frame, so the suspended call continues from its saved label.
 */
package unnamed;

public final class ResumableCollector extends ContinuationFrame {
    public Object result;
    public int label;
    public final SportsFlowMapper owner;

    public ResumableCollector(SportsFlowMapper sportsFlowMapper, ContinuationRef continuation) {
        super(continuation);
        this.owner = sportsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
