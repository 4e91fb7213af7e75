package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

/**
 * Mutable bookkeeping record for one ComponentName; it starts not busy, with an empty deferred
 * deque, no pending task and a retry count of zero, and it holds no logic.
 */
public final class ComponentQueue {
    public final ComponentName component;
    public boolean busy = false;
    public final ArrayDeque deferred = new ArrayDeque<>();
    public QueuedTask pending;
    public int retryCount = 0;

    public ComponentQueue(ComponentName componentName) {
        this.component = componentName;
    }
}
