/*
 * Coroutine frame for ArrowBackIcons.awaitCatching. On resume it saves the result, marks label
 * with the sign bit, and re-enters awaitCatching with null arguments so the call picks up from the
 * saved state.
 */
package unnamed;

public final class ExceptionContinuation extends hc2 {
    public Throwable exception;
    public Object result;
    public int label;

    public ExceptionContinuation(hc2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ArrowBackIcons.awaitCatching(null, null, null, this);
    }
}
