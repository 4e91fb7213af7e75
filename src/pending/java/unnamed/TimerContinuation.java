/*
 * Continuation that on resume stores the result, sets label's top bit and calls
 * ApkSigningUtils.waitForFrame again with itself.
 */
package unnamed;

public final class TimerContinuation extends Continuation2 {
    public Object result;
    public int label;

    public TimerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ApkSigningUtils.waitForFrame(null, 0L, this);
    }
}
