package com.adcolony.sdk;

import android.app.Activity;

/**
 * Stand-in for the AdColony SDK entry point (com.adcolony:sdk, not served): no AdColony service is
 * reached, so every banner request answers "not filled" through the listener.
 */
public final class AdColony {
    private AdColony() {}

    public static boolean configure(Activity activity, String appId) {
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        listener.onRequestNotFilled(new AdColonyZone(zoneId));
        return true;
    }
}
