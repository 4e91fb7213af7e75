package org.prebid.mobile;

import android.content.Context;

/** Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): SDK start; no Prebid server is reached here, so a listener hears the SDK started with a warning. */
public class PrebidMobile {
    public interface SdkInitializationListener { void onInitializationComplete(String status); }

    private PrebidMobile() {}

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        if (listener != null) listener.onInitializationComplete("SERVER_STATUS_WARNING");
    }
}
