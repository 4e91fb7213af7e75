package com.google.android.gms.ads.mediation;

import android.content.Context;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: a loaded rewarded ad. */
public interface MediationRewardedAd {
    void showAd(Context context);
}
