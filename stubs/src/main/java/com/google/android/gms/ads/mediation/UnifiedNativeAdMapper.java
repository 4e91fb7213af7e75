package com.google.android.gms.ads.mediation;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: a native ad as a custom event hands it over. */
public class UnifiedNativeAdMapper {
}
