// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer:homereferrer, which no
// registry here serves): the listener the AppsFlyer SDK implements. Only the members it implements.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
