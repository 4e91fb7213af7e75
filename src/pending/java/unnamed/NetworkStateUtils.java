/*
 * Builds a snapshot of the active network from ConnectivityManager: connected, validated, metered
 * and not roaming, plus a caller flag passed through unchanged. A SecurityException in the
 * capabilities lookup is logged and only clears the validated flag. One raised anywhere else is
 * logged under TAG and gives a fixed snapshot: not connected, not validated, unmetered and not
 * roaming.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateUtils {
    public static final String TAG = TagFactory.withPrefix("NetworkStateTracker");

    public static final dx7 createTracker(Context context, xvc taskExecutor) {
        return new dx7(context, taskExecutor);
    }

    public static final bx7 getActiveNetworkState(ConnectivityManager connectivityManager, boolean flag) {
        boolean isConnected;
        boolean isValidated;
        boolean isMetered;
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                isConnected = false;
            } else {
                isConnected = true;
            }
            try {
                // This lookup has its own catch, so a denied capabilities query still lets the
                // metered and roaming checks run.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // 16 = NET_CAPABILITY_VALIDATED
                    isValidated = networkCapabilities.hasCapability(16);
                } else {
                    isValidated = false;
                }
            } catch (SecurityException e) {
                TagFactory.get().error(TAG, "Unable to validate active network", e);
                isValidated = false;
            }
            isMetered = connectivityManager.isActiveNetworkMetered();
            // With no network info at all, the not-roaming flag is false, while the failure
            // fallback below passes true in that position.
            boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
            return new bx7(isConnected, isValidated, isMetered, isNotRoaming, flag);
        } catch (SecurityException e2) {
            TagFactory.get().error(TAG, "Unable to get active network state", e2);
            return new bx7(false, false, false, true, flag);
        }
    }
}
