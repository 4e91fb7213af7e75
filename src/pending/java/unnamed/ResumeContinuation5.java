/*
 * Continuation object for SuspendingHandler.handle: it stores the resumed value, sets the high bit
 * of label, and re-enters handle with null and itself, returning that call's result. It also
 * declares input and value fields, which are not read here.
 */
package unnamed;

public final class ResumeContinuation5 extends hc2 {
    public HandlerInput input;
    public HandlerValue value;
    public Object result;
    public int label;
    public final SuspendingHandler handler;

    public ResumeContinuation5(SuspendingHandler handler, fc2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
