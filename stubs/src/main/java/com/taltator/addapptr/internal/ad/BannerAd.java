package com.taltator.addapptr.internal.ad;

import android.view.View;

/** Stand-in for AATKit's internal BannerAd (the AddApptr ad SDK, package renamed; not served): an ad with a view. */
public abstract class BannerAd extends Ad {
    public abstract View getBannerView();
}
