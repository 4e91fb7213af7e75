package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: the events of a shown rewarded ad. */
public interface MediationRewardedAdCallback {
    void onAdOpened();

    void onVideoStart();

    void onUserEarnedReward(RewardItem rewardItem);

    void onVideoComplete();

    void onAdClosed();

    void onAdFailedToShow(AdError adError);
}
