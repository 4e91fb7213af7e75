package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads (20+ API, not served): the global request configuration is kept; initialize starts no SDK (no ad is ever served here). */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    public static void initialize(Context context) {}

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
