package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: the events of a banner custom event. */
public interface CustomEventBannerListener extends CustomEventListener {
    void onAdLoaded(View view);
}
