package com.google.android.ump;

import android.app.Activity;

/** Stand-in for Google UMP's ConsentForm (not served). The stand-in platform never loads one. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
