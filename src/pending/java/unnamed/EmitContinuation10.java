/*
 * Continuation frame for SportsFlowMapper.emit. Resuming records the result, sets the sign bit of
 * label, and calls emit again with this frame.
 */
package unnamed;

public final class EmitContinuation10 extends SuspendFrame {
    public Object result;
    public int label;
    public final SportsFlowMapper flow;

    public EmitContinuation10(SportsFlowMapper mapper, SuspendCallback continuation) {
        super(continuation);
        this.flow = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
