/*
 * Continuation that resumes FlowWrapper.collect: invokeSuspend saves the value, sets the top bit
 * of label and calls collect again with itself.
 */
package unnamed;

public final class CollectContinuation22 extends hc2 {
    public int label;
    public Object result;
    public final FlowWrapper owner;

    public CollectContinuation22(FlowWrapper flowWrapper, fc2 continuation) {
        this.owner = flowWrapper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
