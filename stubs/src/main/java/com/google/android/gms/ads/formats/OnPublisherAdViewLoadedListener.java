package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/** Stand-in for the GMA = Google Mobile Ads SDK's older banner callback of an AdLoader request (play-services-ads 19 and before; not in the served jars the build uses). */
public interface OnPublisherAdViewLoadedListener {
    void onPublisherAdViewLoaded(PublisherAdView adView);
}
