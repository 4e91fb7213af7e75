package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the GMA = Google Mobile Ads SDK's older custom template ad (play-services-ads 19 and before, renamed NativeCustomFormatAd later; not in the served jars the build uses): a Google Ad Manager custom template ad whose assets are read by name. No ad is ever served, so no instance is made here. */
public interface NativeCustomTemplateAd {
    String getCustomTemplateId();

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void performClick(String assetName);

    void recordImpression();

    void destroy();
}
