/*
 * Keeps one key's value in memory with the time it was obtained and serves it according to a
 * CachePolicy. NetworkOnly always fetches from the network and stores the result. CacheOnly
 * accepts the in-memory copy, or the source's copy, while either is still fresh. CacheThenNetwork
 * tries that same path and falls back to the network if it throws. fetchWithPolicy is the entry
 * point, and it overwrites cachedValue and fetchTime only when a value is returned.
 */
package unnamed

import java.util.concurrent.CancellationException

class CacheFetcher<K : Any, V : Any>(
    private val key: K,
    private val source: suspend (K) -> Result<Pair<V, Instant>>,
    private val networkFetch: suspend (K) -> Result<V>,
    private val store: suspend (K, V) -> Unit,
    private val clock: CacheClock,
) {
    @Volatile private var cachedValue: V? = null
    @Volatile private var fetchTime: Instant = TimeDefaults.initialInstant()

    // A value is stale once the time elapsed since it was fetched reaches its maximum age.
    private fun isStale(value: V, time: Instant, maxAge: (V) -> CacheDuration): Boolean {
        val age = clock.now().secondsUntil(time)
        return age >= maxAge(value)
    }

    suspend fun fetchWithPolicy(policy: CachePolicy, maxAge: (V) -> CacheDuration): Result<V> {
        val result: Result<Pair<V, Instant>> = runCatching {
            when (policy) {
                CachePolicy.NetworkOnly -> fetchAndStore()
                CachePolicy.CacheOnly -> fetchIfStale(maxAge)
                // Any exception from the cache path falls through to the network, including a
                // source failure or the stale-copy exception.
                CachePolicy.CacheThenNetwork -> runCatching { fetchIfStale(maxAge) }.getOrElse { fetchAndStore() }
            }
        }
        // Rethrowing cancellation lets coroutine cancellation propagate instead of being reported
        // as an ordinary failed Result.
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
        }
        // On failure the method returns early, so the previously cached value and time stay
        // untouched.
        val (value, time) = result.getOrElse { return Result.failure(it) }
        fetchTime = time
        cachedValue = value
        return Result.success(value)
    }

    private suspend fun fetchIfStale(maxAge: (V) -> CacheDuration): Pair<V, Instant> {
        val currentValue = cachedValue
        if (currentValue != null && !isStale(currentValue, fetchTime, maxAge)) {
            return currentValue to fetchTime
        }
        // A failed source Result is rethrown here and later caught by fetchWithPolicy's
        // runCatching.
        val (value, time) = source(key).getOrThrow()
        if (!isStale(value, time, maxAge)) {
            return value to time
        }
        throw IllegalStateException("Stale: $time")
    }

    private suspend fun fetchAndStore(): Pair<V, Instant> {
        val value = networkFetch(key)
            .onSuccess { store(key, it) }
            .getOrThrow()
        // A network value is stamped with the current clock time, and store runs only when the
        // fetch succeeded.
        return value to clock.now()
    }
}
