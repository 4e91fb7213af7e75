/*
 * Resume state for AdPresenter.loadAd. On resumption it stores the result, sets the sign bit of
 * label, and re-enters loadAd on the held presenter with itself as the continuation.
 */
package unnamed;

import kotlin.Pair;

public final class PairSuspendState extends ContinuationBase {
    public Pair firstPair;
    public Pair secondPair;
    public int savedCount;
    public long savedTime;
    public Object result;
    public int label;
    public final AdPresenter presenter;

    public PairSuspendState(AdPresenter presenter, ContinuationBase continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.presenter.loadAd(this);
    }
}
