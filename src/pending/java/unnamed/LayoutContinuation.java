/*
 * Continuation frame for CallbackFlowBuilder.collectTo. When resumed, it stores the result, sets
 * the sign bit of labelState, and re-enters collectTo with itself.
 */
package unnamed;

public final class LayoutContinuation extends ContinuationImpl {
    public int labelState;
    public final CallbackFlowBuilder owner;
    public ConversationScope nodeState;
    public Object resultValue;

    public LayoutContinuation(CallbackFlowBuilder callbackFlowBuilder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = callbackFlowBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The sign bit tells collectTo that it is resuming this frame rather than starting a new
        // call.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collectTo(null, this);
    }
}
