package unnamed;

import java.util.HashMap;
import java.util.Map;

// Thread-safe memo cache using immutable map updates via CAS.
public final class ConcurrentMemoCache {
    private volatile Object current;

    // Creates a cache with an empty map as the initial state.
    public ConcurrentMemoCache() {
        this.current = EmptyMapHelper.INSTANCE;
    }

    // Returns the value for key, computing and caching it if absent.
    // The map reference is swapped via CAS; if another thread replaced the map,
    // the lookup starts over.
    public final Object getOrCompute(Object key, ByteSwitchFunction computeFn) {
        while (true) {
            Map<Object, Object> cur = (Map<Object, Object>) current;
            Object cached = cur.get(key);
            // Null counts as absent, so a key whose compute returns null is recomputed on every
            // call.
            if (cached != null) return cached;
            // Copy-on-write: a published map is never changed, so lock-free readers always see a
            // complete map.
            var cloned = new HashMap<Object, Object>(cur);
            // Racing threads may compute the same key more than once. Only the result whose CAS
            // succeeds is kept.
            Object computed = computeFn.invoke(key);
            cloned.put(key, computed);
            do {
                // The CAS is retried only while the field still holds cur. Once another map is
                // published, the outer loop rereads it and may find the key.
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, CURRENT_OFFSET, cur, cloned)) return computed;
            } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET) == cur);
        }
    }

    // Gets the cached value for key, or null if absent (non-computing read).
    public final Object getIfPresent(TypeKey key) {
        return ((Map<TypeKey, Object>) current).get(key);
    }

    // field offset for CAS update
    public static final long CURRENT_OFFSET;
    
    static {
        try {
            CURRENT_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ConcurrentMemoCache.class.getDeclaredField("current"));
        } 
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
