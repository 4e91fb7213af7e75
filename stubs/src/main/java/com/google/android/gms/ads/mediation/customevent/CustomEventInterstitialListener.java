package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: the events of an interstitial custom event. */
public interface CustomEventInterstitialListener extends CustomEventListener {
    void onAdLoaded();
}
