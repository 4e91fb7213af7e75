/*
 * Continuation frame for AnalyticsHolder.handle: invokeSuspend stores the resumed value, sets the
 * high bit of label and calls handle again with null arguments and this frame. The stateA to
 * stateC fields are left for handle to read and write.
 */
package unnamed;

public final class ResumeContinuation6 extends hc2 {

    public final AnalyticsHolder owner;

    public t9c stateA;

    public s32 stateB;

    public t9c stateC;

    public Object result;

    public int label;

    public ResumeContinuation6(final AnalyticsHolder analyticsHolder, final hc2 continuation) {
        super(continuation);
        this.owner = analyticsHolder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
