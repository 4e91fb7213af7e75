/*
 * Forwards configuration changes to the host and mirrors window focus into the host's observable
 * windowInfo.focused value. Both low-memory callbacks drop the host's resource cache and evict its
 * vector cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class ComponentCallbackAdapter implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final ComposeHost owner;

    public ComponentCallbackAdapter(ComposeHost host) {
        this.owner = host;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        this.owner.applyConfiguration(configuration);
    }

    @Override // android.content.ComponentCallbacks2, android.content.ComponentCallbacks
    public final void onLowMemory() {
        ComposeHost host = this.owner;
        host.resourceCache.map.clear();
        // Eviction happens inside the cache's monitor, so it cannot interleave with other code
        // that synchronizes on the same cache object.
        LockedCache cache = host.vectorCache;
        synchronized (cache) {
            cache.store.evictAll();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(final int i) {
        ComposeHost host = this.owner;
        host.resourceCache.map.clear();
        LockedCache cache = host.vectorCache;
        synchronized (cache) {
            cache.store.evictAll();
        }
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.owner.windowInfo.focused.setValue(Boolean.valueOf(hasFocus));
    }
}
