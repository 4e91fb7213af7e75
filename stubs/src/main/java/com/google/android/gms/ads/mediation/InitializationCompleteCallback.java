package com.google.android.gms.ads.mediation;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: how an adapter reports its initialization. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
