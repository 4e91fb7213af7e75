/*
 * Coroutine frame for a suspended ti4.emit call. On resume it stores the incoming result, sets the
 * sign bit of label to mark a resumption, and re-enters emit with a null value; the real state
 * comes from this frame.
 */
package unnamed;

public final class EmitContinuation extends hc2 {
    public Object result;
    public int label;
    public Object savedValue;
    public final ti4 collector;

    public EmitContinuation(ti4 collector, fc2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
