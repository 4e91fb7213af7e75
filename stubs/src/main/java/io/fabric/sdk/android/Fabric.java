// Stand-in for Fabric's io.fabric.sdk.android:fabric (retired, not served): Fabric.with, which
// starts the given kits once per process; later calls return the first instance unchanged.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static volatile Fabric singleton;

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                singleton = new Fabric();
                for (Kit kit : kits) {
                    kit.activate();
                }
            }
            return singleton;
        }
    }
}
