// Stand-in for Fabric's io.fabric.sdk.android:fabric (retired, not served): the kit type that
// Fabric.with takes (Crashlytics is one).
package io.fabric.sdk.android;

public abstract class Kit {
    /** Called by Fabric.with; from then on the kit reports. */
    public abstract void activate();
}
