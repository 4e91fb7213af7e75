// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer:homereferrer, which no
// registry here serves): the referrer details the AppsFlyer SDK reads. No GetApps store here, so
// GetAppsReferrerClient never hands one out.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    private GetAppsReferrerDetails() {
    }

    public String getInstallReferrer() { return null; }

    public String getInstallVersion() { return null; }

    public long getReferrerClickTimestampSeconds() { return 0L; }

    public long getInstallBeginTimestampSeconds() { return 0L; }

    public long getReferrerClickTimestampServerSeconds() { return 0L; }

    public long getInstallBeginTimestampServerSeconds() { return 0L; }
}
