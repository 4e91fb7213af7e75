package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the GMA = Google Mobile Ads SDK's older native ad layout (play-services-ads 19 and before, nativead.NativeAdView later; not in the served jars the build uses): the ad and its asset views. */
public class UnifiedNativeAdView extends FrameLayout {
    private UnifiedNativeAd nativeAd;
    private View headlineView, callToActionView, imageView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) { this.nativeAd = nativeAd; }

    public UnifiedNativeAd getNativeAd() { return nativeAd; }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setImageView(View view) { imageView = view; }

    public View getImageView() { return imageView; }
}
