/*
 * Continuation for PlayoffTreeFlow.emit that also keeps a flow field; invokeSuspend saves the
 * value, sets the top bit of label and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuationImpl extends hc2 {
    public eh4 flow;
    public int label;
    public Object result;
    public final PlayoffTreeFlow owner;

    public EmitContinuationImpl(PlayoffTreeFlow playoffTreeFlow, fc2 continuation) {
        this.owner = playoffTreeFlow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
