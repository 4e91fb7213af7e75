package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the ad system calls its 20+ API, which is not served: the view of an Ad Manager banner. */
public class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }

    public AdSize getAdSize() { return adSizes.length > 0 ? adSizes[0] : null; }

    public void pause() {}

    public void resume() {}

    public void destroy() { removeAllViews(); }
}
