/*
 * Keeps the locals of AdLoader.loadAd (request, target, two pairs, a pending value, a handle and a
 * step counter) across suspensions, and re-enters loadAd when resumed.
 */
package unnamed;

import kotlin.Pair;

public final class AdLoadContinuation extends Continuation2 {
    public java.lang.Object result;
    public int label;
    public LoadRequest request;
    public LoadTarget target;
    public Pair firstPair;
    public Pair secondPair;
    public java.lang.Object pendingValue;
    public AdHandle handle;
    public int step;
    public final AdLoader loader;

    public AdLoadContinuation(AdLoader adLoader, Continuation2 continuation) {
        super(continuation);
        this.loader = adLoader;
    }

    @Override // unnamed.Continuation2
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Setting the top bit of label follows the usual Kotlin coroutine pattern for flagging a
        // resume; loadAd then gets null as its first argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadAd(null, this);
    }
}
