package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: the events a custom event reports. */
public interface CustomEventListener {
    void onAdFailedToLoad(AdError adError);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();
}
