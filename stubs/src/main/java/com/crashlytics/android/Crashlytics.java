// Stand-in for Fabric's com.crashlytics.sdk.android:crashlytics (retired, not served): the static
// report calls. With no Fabric backend, keys are kept in memory and exceptions are written to the
// device log together with the current keys; a disabled core (CrashlyticsCore.Builder().disabled)
// drops them. The kit reports through its core once Fabric.with has started it.
package com.crashlytics.android;

import android.util.Log;
import com.crashlytics.android.core.CrashlyticsCore;
import java.util.Map;
import java.util.TreeMap;

public class Crashlytics extends io.fabric.sdk.android.Kit {
    private static final String TAG = "Crashlytics";
    private static final Map<String, String> KEYS = new TreeMap<>();
    private static volatile Crashlytics current;

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public CrashlyticsCore getCore() {
        return core;
    }

    /** Makes this kit the one the static calls report through (Fabric.with calls it). */
    @Override
    public void activate() {
        current = this;
    }

    private static boolean disabled() {
        Crashlytics c = current;
        return c != null && c.core != null && c.core.isDisabled();
    }

    private static void setKey(String key, String value) {
        if (disabled()) return;
        synchronized (KEYS) {
            KEYS.put(key, value);
        }
    }

    public static void setInt(String key, int value) {
        setKey(key, Integer.toString(value));
    }

    public static void setBool(String key, boolean value) {
        setKey(key, Boolean.toString(value));
    }

    public static void setString(String key, String value) {
        setKey(key, value);
    }

    public static void logException(Throwable throwable) {
        if (disabled() || throwable == null) return;
        String keys;
        synchronized (KEYS) {
            keys = KEYS.toString();
        }
        Log.w(TAG, "Non-fatal " + keys, throwable);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
