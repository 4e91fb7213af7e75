/*
 * Resumption object for SelectFlow.emit. When resumed, it saves the result, sets the sign bit of
 * state, and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation24 extends ContinuationImpl {
    public final SelectFlow owner;
    public Object result;
    public int state;

    public EmitContinuation24(SelectFlow selectFlow, Continuation continuation) {
        super(continuation);
        this.owner = selectFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
