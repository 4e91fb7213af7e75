/*
 * Holds the saved locals and label for a suspended awaitSuspend call. On resumption, invokeSuspend
 * records the result, flags the label and re-enters awaitSuspend with only this frame.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationFrame {
    public FlowRef sourceFlow;
    public FlowRef target;
    public Object result;
    public int label;
    public AnalyticsTracker owner;
    public boolean done;
    public ScreenName store;
    public UserDataStore dispatcher;

    public SuspendContinuation9(ContinuationFrame continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ComposeContent.awaitSuspend(null, null, null, false, null, null, this);
    }
}
