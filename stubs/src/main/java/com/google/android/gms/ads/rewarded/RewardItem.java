package com.google.android.gms.ads.rewarded;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: the reward a user earned. */
public interface RewardItem {
    String getType();

    int getAmount();
}
