/*
 * Tracks one binding to an Android service that is shared by several client connections. bind
 * builds the intent, binds through the owner's tracker with this object as callback, and posts a
 * delayed message. The connect and disconnect callbacks cancel that message, record the binder,
 * and notify every registered client under the owner's lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.zzaf;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * A helper class which represents a connection to a service.
 */
public final class ServiceBinding implements ServiceConnection, ServiceBindingCallback {
    /**
     * Maps each client connection to its wrapper; the callbacks notify the wrappers.
     */
    public final HashMap connections;
    public boolean bound;
    /**
     * The state is 2 after construction, unbind, a failed bind or a disconnect, 3 while a bind is
     * in flight, and 1 once connected.
     */
    public byte state;
    public IBinder binder;
    public ComponentName componentName;
    public final BindingKey key;
    public final BindingSupervisor owner;

    public final boolean containsConnection(ServiceConnection connection) {
        return this.connections.containsKey(connection);
    }

    public ServiceBinding(BindingSupervisor owner, BindingKey key) {
        this.owner = owner;
        this.key = key;
        this.connections = new HashMap<>();
        state = 2;
    }

    /**
     * Removes any pending delayed message for this key before unbinding, then resets the flags to
     * their unbound values.
     */
    public final void unbind() {
        this.owner.handler.removeMessages(1, key);
        this.owner.tracker.unbindService(this.owner.context, this);
        bound = false;
        state = 2;
    }

    public final void addConnection(ConnectionWrapper connection, ConnectionWrapper wrapped) {
        connections.put(connection, wrapped);
    }


    public final void removeConnection(ServiceConnection connection) {
        connections.remove(connection);
    }


    public final boolean isBound() {
        return bound;
    }

    public final int getState() {
        return state;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final boolean isConnectionsEmpty() {
        return this.connections.isEmpty();
    }

    public final BindResult bind(String str, Executor executor) {
        Intent intent;
        try {
            intent = ServiceIntents.build(this.owner.context, this.key);
        } catch (zzaf e) {
            // A failure while building the intent returns the result carried by the exception,
            // leaving state unchanged.
            return e.a;
        }
        this.state = 3;
        // Saves the VM policy. On API 31 and later a relaxed copy is installed for the bind call,
        // and the saved policy is restored in finally even if binding throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT>= 31) {
            StrictMode.setVmPolicy(StrictModeCompat.permitUnsafeIntentLaunch(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            BindingSupervisor owner = this.owner;
            BindingTracker tracker = owner.tracker;
            Context context = owner.context;
            boolean started = tracker.bindService(context, str, intent, this, 4225, executor);
            this.bound = started;
            if (started) {
                Message message = owner.handler.obtainMessage(1, this.key);
                // The message is keyed by key, so either service callback or unbind can remove it.
                owner.handler.sendMessageDelayed(message, owner.bindTimeoutMillis);
                return BindResult.SUCCESS;
            }
            // On refusal the state returns to 2 and unbind is still attempted, ignoring an
            // IllegalArgumentException from it.
            this.state = 2;
            try {
                owner.tracker.unbindService(owner.context, this);
            } catch (IllegalArgumentException ignored) {
            }
            return new BindResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // Set only after every client has been notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.key);
            // Clears the binder but records the name, so getComponentName still reports the
            // service.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding is handled exactly like a disconnect.
        onServiceDisconnected(name);
    }
}
