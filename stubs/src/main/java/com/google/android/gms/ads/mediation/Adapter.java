package com.google.android.gms.ads.mediation;

import android.content.Context;

import java.util.List;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: a mediation adapter. */
public abstract class Adapter {
    public abstract VersionInfo getSDKVersionInfo();

    public abstract VersionInfo getVersionInfo();

    public abstract void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback,
                                    List<MediationConfiguration> mediationConfigurations);

    public abstract void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                                        MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);
}
