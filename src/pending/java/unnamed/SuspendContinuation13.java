/*
 * Holds the state of a suspended call into SuspendDispatcher: invokeSuspend stores the resumed
 * value, sets the sign bit of label, and re-enters resumeSuspend with this frame as its
 * continuation.
 */
package unnamed;

public final class SuspendContinuation13 extends CoroutineFrame {
    public SuspendDispatcher engine;
    public Object result;
    public int label;
    public final SuspendDispatcher owner;

    public SuspendContinuation13(SuspendDispatcher suspendDispatcher, CoroutineFrame coroutineFrame) {
        super(coroutineFrame);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendDispatcher.resumeSuspend(this.owner, null, null, this);
    }
}
