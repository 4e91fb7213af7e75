package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoController;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the ad system calls its 20+ API, which is not served: an Ad Manager custom-format ad whose assets are read by name. */
public interface NativeCustomFormatAd {
    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }

    String getCustomFormatId();

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    VideoController getVideoController();

    MediaView getVideoMediaView();

    void performClick(String assetName);

    void recordImpression();

    void destroy();
}
