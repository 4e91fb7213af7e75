package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: the events of a native custom event. */
public interface CustomEventNativeListener extends CustomEventListener {
    void onAdLoaded(UnifiedNativeAdMapper unifiedNativeAdMapper);
}
