/*
 * Continuation frame for ComposeContent.startTicket. Resuming stores the result and re-enters
 * startTicket with this frame so it can continue.
 */
package unnamed;

public final class StartTicketContinuation extends ContinuationFrame {
    public Object result;
    public int label;

    public StartTicketContinuation(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return ComposeContent.startTicket(null, null, this);
    }
}
