/*
 * Holds a suspended collect call on flow: resuming stores the value in result, sets the top bit of
 * label and calls flow.collect again with this object.
 */
package unnamed;

public final class CollectContinuation4 extends hc2 {
    public final ydc flow;
    public int label;
    public Object result;

    public CollectContinuation4(ydc flow, fc2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
