/*
 * Groups the Context and three ValueGetter dependencies with shared mutable state: a connection
 * state starting at 0, a listener list, a lock object and a cached SdkInstance. The volatile
 * fields make a write from one thread visible to others, and CopyOnWriteArrayList allows iteration
 * while listeners are added or removed.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkComponents {
    public final Context context;
    public final ValueGetter prefs;
    public final ValueGetter cache;
    public final ValueGetter executor;
    public volatile int connectionState = 0;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public volatile SdkInstance cachedInstance = null;

    public SdkComponents(Context context, ValueGetter prefs, ValueGetter cache, ValueGetter executor) {
        this.context = context;
        this.prefs = prefs;
        this.cache = cache;
        this.executor = executor;
    }
}
