/*
 * Keeps one CacheFetcher per key in an LruCache, each built from the shared context, producer,
 * dispatcher and empty state; both methods synchronize on the instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MemoizingCache {
    public final CoroutineBranch context;
    public final DispatchingSuspendLambda dispatcher;
    public final LruCache cache;
    public final EmptyState emptyState;
    public final Function2 producer;

    public MemoizingCache(CoroutineBranch context, Function2 producer, DispatchingSuspendLambda dispatcher) {
        EmptyStates emptyStates = EmptyStates.INSTANCE;
        this.context = context;
        this.producer = producer;
        this.dispatcher = dispatcher;
        this.emptyState = emptyStates;
        this.cache = new LruCache(16, 0.75f, true);
    }

    public final synchronized Object peek(Object key) {
        Object obj;
        // getClass makes a null key throw NullPointerException; a key with no fetcher, or a
        // fetcher with no cached value, yields null.
        key.getClass();
        CacheFetcher fetcher = (CacheFetcher) this.cache.get(key);
        obj = fetcher == null ? null : fetcher.cachedValue;
        return obj;
    }

    public final synchronized CacheFetcher getOrCreate(Object key) {
        LruCache lruCache;
        key.getClass();
        lruCache = this.cache;
        Object cached = lruCache.get(key);
        // Lookup and insertion happen under the same lock, so concurrent callers asking for a new
        // key get one shared fetcher.
        if (cached == null) {
            CacheFetcher cacheFetcher = new CacheFetcher(key, this.context, this.producer, this.dispatcher, this.emptyState);
            lruCache.put(key, cacheFetcher);
            cached = cacheFetcher;
        }
        return (CacheFetcher) cached;
    }
}
