/*
 * Continuation frame for ComposeSupport.convertBody: on resume it saves the result, sets the sign
 * bit of flags and calls convertBody again with only itself.
 */
package unnamed;

public final class SuspendContinuation5 extends hc2 {
    public int flags;
    public ErrorHolder holder;
    public k4c flow;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return ComposeSupport.convertBody(null, null, null, null, this);
    }

    public SuspendContinuation5(fc2 continuation) {
        super(continuation);
    }
}
