package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the ad system calls its 20+ API, which is not served: builds a request for custom-format, native and banner ads. No ad server is
 * reached: loadAd answers every request with ERROR_CODE_NO_FILL through the AdListener.
 */
public class AdLoader {
    public static final int ERROR_CODE_NO_FILL = AdRequest.ERROR_CODE_NO_FILL;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN));
    }

    public boolean isLoading() { return false; }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forCustomFormatAd(String customFormatId,
                                         NativeCustomFormatAd.OnCustomFormatAdLoadedListener onLoaded,
                                         NativeCustomFormatAd.OnCustomClickListener onClick) {
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener onLoaded, AdSize... adSizes) { return this; }

        /** The older (19 and before) banner and native requests of the same builder. */
        public Builder forPublisherAdView(OnPublisherAdViewLoadedListener onLoaded, AdSize... adSizes) { return this; }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) { return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() { return new AdLoader(adListener); }
    }
}
