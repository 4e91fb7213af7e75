/*
 * Registers a device-id change listener on a Context as soon as it is constructed, and removes it
 * through unregister(). The owner's factory builds the source that the callback is bound to. The
 * context is held only weakly.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceIdListenerRegistration {
    public final WeakReference contextRef;
    public final IntCounterConsumer listener;
    public final DeviceIdOwner owner;

    public DeviceIdListenerRegistration(DeviceIdOwner deviceIdOwner, Context context) {
        this.owner = deviceIdOwner;
        // The weak reference keeps this registration from holding the context alive.
        this.contextRef = new WeakReference(context);
        this.listener = new IntCounterConsumer(this);
        DeviceIdSource deviceIdSourceCreate = deviceIdOwner.sourceFactory.create(deviceIdOwner.config, null);
        DeviceIdChangeCallback deviceIdChangeCallback = new DeviceIdChangeCallback(deviceIdSourceCreate, (byte) 1);
        // The callback runs through this instance's listener, and the same listener object is what
        // unregister removes.
        context.registerDeviceIdChangeListener(deviceIdChangeCallback, this.listener);
    }

    public final void unregister() {
        Context context = (Context) this.contextRef.get();
        // If the context has already been collected, there is nothing left to unregister, so the
        // method returns quietly.
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(this.listener);
    }
}
