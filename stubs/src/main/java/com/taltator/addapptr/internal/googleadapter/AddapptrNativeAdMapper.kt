package com.taltator.addapptr.internal.googleadapter

import android.content.res.Resources
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.taltator.addapptr.NativeAdData
import com.taltator.addapptr.NativeAdPlacement

/** Stand-in for AATKit's AddapptrNativeAdMapper (the AddApptr ad SDK, package renamed; not served): an AATKit native ad as AdMob takes it. */
class AddapptrNativeAdMapper(placement: NativeAdPlacement, nativeAd: NativeAdData, resources: Resources) : UnifiedNativeAdMapper()
