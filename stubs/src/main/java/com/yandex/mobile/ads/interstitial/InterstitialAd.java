package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Stand-in for Yandex Mobile Ads' InterstitialAd (com.yandex.android:mobileads, not served): no
 * Yandex service is reached, so loadAd answers "no fill" and the ad never counts as loaded.
 */
public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {}

    public void setBlockId(String blockId) {}

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(new AdRequestError(AdRequestError.NO_FILL, "no fill"));
    }

    public boolean isLoaded() { return false; }

    public void show() {}

    public void destroy() {
        listener = null;
    }
}
