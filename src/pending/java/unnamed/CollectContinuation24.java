/*
 * Continuation frame for resuming a collect call: it records the resumed value, sets the sign bit
 * of the label and calls collect again with itself.
 */
package unnamed;

public final class CollectContinuation24 extends hc2 {
    public Object result;
    public int label;
    public final pi flow;

    public CollectContinuation24(pi flow, fc2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
