package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/** Stand-in for the GMA = Google Mobile Ads SDK's older Ad Manager banner view (play-services-ads 19 and before, AdManagerAdView later; not in the served jars the build uses). No ad is ever served, so none is made by the SDK here. */
public class PublisherAdView extends FrameLayout {
    private AdSize adSize;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) { adSize = adSizes.length > 0 ? adSizes[0] : null; }

    public AdSize getAdSize() { return adSize; }

    public void destroy() { removeAllViews(); }
}
