/*
 * Registry that keeps listeners grouped by event class, with each listener mapped to the Executor
 * it was registered with.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry2 implements ListenerSource, ListenerSink {
    public final Executor executor;
    public final HashMap listenersByType = new HashMap<>();
    public ArrayDeque pendingEvents = new ArrayDeque<>();

    public ListenerRegistry2(Executor executor) {
        this.executor = executor;
    }

    public final void addListener(Executor executor, EventListener2 listener) {
        synchronized (this) {
            // Fails with NullPointerException on a null executor, before the RegistryEvent map is
            // created or changed.
            executor.getClass();
            // The inner map for RegistryEvent is created on first use. Adding the same listener
            // again replaces its executor.
            if (!this.listenersByType.containsKey(RegistryEvent.class)) {
                this.listenersByType.put(RegistryEvent.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) this.listenersByType.get(RegistryEvent.class)).put(listener, executor);
        }
    }
}
