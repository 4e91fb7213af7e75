/*
 * Resume hook for MatchDetailsLoader.loadMatchDetails. It stores the resumed result, sets the top
 * bit of label and calls back into the loader with this continuation.
 */
package unnamed;

public final class MatchContinuation extends ContinuationStep {
    public SpilledReceiver L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MatchDetailsLoader.loadMatchDetails(null, null, null, this);
    }

    public MatchContinuation(SuspendContinuation completion) {
        super(completion);
    }
}
