/*
 * Abstract dispatcher that records each event id and sends the event's string form to the
 * registered message listeners. Subclasses supply onEvent and onStop. The constructor starts with
 * empty listener lists and a fresh event registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public abstract class EventDispatcher {
    public final ArrayList listeners;
    public final ArrayList pendingListeners;
    public ScheduledExecutorService executor;
    public ScheduledFuture pendingTask;
    public final EventRegistry eventLog;
    public final TimeSource clock;
    public long lastDispatchTime;

    public EventDispatcher(TimeSource timeSource) {
        DispatchDefault defaults = DispatchDefaults.INSTANCE;
        EventRegistry registry = new EventRegistry();
        this.listeners = new ArrayList();
        this.pendingListeners = new ArrayList();
        this.eventLog = registry;
        this.clock = timeSource;
    }

    public abstract void onEvent(io.intercom.android.nexus.a event);

    public abstract void onStop();

    /**
     * Synchronized, so concurrent dispatches run one at a time and listeners are called while the
     * lock is held. The id is recorded even when no listener is notified. An empty encoded string
     * reaches no listener, and pendingListeners is not consulted.
     */
    public final synchronized void dispatch(NexusEvent event) {
        String stringEncodedJsonObject;
        this.eventLog.seenIds.put(event.id, Boolean.TRUE);
        stringEncodedJsonObject = event.type.toStringEncodedJsonObject(event);
        if (!stringEncodedJsonObject.isEmpty()) {
            for (MessageListener listener : (ArrayList<MessageListener>) this.listeners) {
                listener.onMessage(stringEncodedJsonObject);
            }
        }
    }
}
