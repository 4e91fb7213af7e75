package com.google.android.gms.ads.mediation;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the AATKit mediation adapters call its mediation API, which is not served: the request a custom event is given. */
public interface MediationAdRequest {
}
