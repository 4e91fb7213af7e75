/*
 * Callback that is handed a single AdzerkAd through onAdLoaded.
 */
package se.velrivik.livescore.ads;

public interface OnAdLoadedListener {
    void onAdLoaded(AdzerkAd ad);
}
