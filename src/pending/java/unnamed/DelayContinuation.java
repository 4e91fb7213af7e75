/*
 * Continuation object for DelayUtils.delay: it stores the resumed value, sets the high bit of
 * label, and re-enters delay with null and itself, returning that call's result.
 */
package unnamed;

public final class DelayContinuation extends hc2 {
    public Object result;
    public int label;

    public DelayContinuation(fc2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DelayUtils.delay(null, 0L, this);
    }
}
