/*
 * Suspension state for a pending emit call on dl1. invokeSuspend saves the result, sets label's
 * sign bit and re-enters emit with itself.
 */
package unnamed;

public final class FlowCollectContinuation3 extends Continuation2 {

    public int I$0;
    public EmitState L$0;
    public Object result;
    public int label;
    public final dl1 this$0;

    public FlowCollectContinuation3(dl1 collector, fc2 completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
