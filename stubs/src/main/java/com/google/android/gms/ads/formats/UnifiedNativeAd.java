package com.google.android.gms.ads.formats;

import java.util.List;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the GMA = Google Mobile Ads SDK's older native ad (play-services-ads 19 and before, nativead.NativeAd later; not in the served jars the build uses): its text and image assets. No ad is ever served, so no instance is made here. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getCallToAction();

    public abstract List<NativeAd.Image> getImages();

    public abstract void destroy();
}
