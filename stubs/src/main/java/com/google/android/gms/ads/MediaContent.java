package com.google.android.gms.ads;

/** Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the ad system calls its 20+ API, which is not served: the media of a native ad. */
public interface MediaContent {
    VideoController getVideoController();
}
