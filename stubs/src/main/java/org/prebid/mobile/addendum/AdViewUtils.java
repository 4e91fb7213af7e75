package org.prebid.mobile.addendum;

import android.view.View;

/** Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): finds the size of a Prebid creative in an ad view; the stand-in never finds one. */
public final class AdViewUtils {
    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }

    private AdViewUtils() {}

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        listener.failure(new PbFindSizeError("no Prebid creative"));
    }
}
