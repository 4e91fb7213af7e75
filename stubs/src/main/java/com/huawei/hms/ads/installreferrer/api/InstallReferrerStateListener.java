// Stand-in for the Huawei AppGallery install-referrer library (com.huawei.hms:ads-installreferrer,
// which no registry here serves): only the listener type that the Branch SDK's Huawei referrer store
// implements, which the JVM loads with that class (ART does not). The library's client stays absent,
// so Branch finds no AppGallery and skips its referrer, as on a device without it.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
