/*
 * Deferred callback that, when clear is set, removes key's entry from the SyncedCache held in the
 * holder's store. The removal holds the cache's lock, so it cannot interleave with other code
 * synchronized on that lock. When clear is false it does nothing, and it always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCacheAction implements Function0 {
    public final boolean $clear;
    public final ListenerSpec $holder;
    public final String $key;

    public ClearCacheAction(boolean z, ListenerSpec listenerSpec, String str) {
        this.$clear = z;
        this.$holder = listenerSpec;
        this.$key = str;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean clear = this.$clear;
        ListenerSpec listenerSpec = this.$holder;
        String key = this.$key;
        if (clear) {
            SyncedCache cache = (SyncedCache) listenerSpec.store;
            synchronized (cache.lock) {
                cache.entries.remove(key);
            }
        }
        return Unit.INSTANCE;
    }
}
