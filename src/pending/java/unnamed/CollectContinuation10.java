/*
 * Holds the state of a suspended SwitchingFlow.collect call. On resume it stores the result and
 * re-enters collect with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation10 extends ContinuationImpl {
    public Object result;
    public int label;
    public Object state;
    public final SwitchingFlow flow;

    public CollectContinuation10(SwitchingFlow flow, Continuation completion) {
        this.flow = flow;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, the marker that Kotlin suspend state machines check to
        // recognize a resumed continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
