package com.taltator.addapptr.ad.networkhelpers;

import android.app.Activity;

import com.adcolony.sdk.AdColony;

/**
 * Stand-in for the older AATKit AdColonyHelper (the AddApptr ad SDK, package renamed; not served):
 * splits an "appId:zoneId" key and configures AdColony with the app id.
 */
public final class AdColonyHelper {
    private AdColonyHelper() {}

    public static class ParsedKey {
        private final String appId;
        private final String zoneId;

        public ParsedKey(String key) {
            String[] parts = key.split(":");
            if (parts.length < 2) throw new IllegalArgumentException("AdColony key needs appId:zoneId");
            appId = parts[0];
            zoneId = parts[1];
        }

        public String getAppId() { return appId; }

        public String getZoneId() { return zoneId; }
    }

    public static void configure(Activity activity, String appId) {
        AdColony.configure(activity, appId);
    }
}
