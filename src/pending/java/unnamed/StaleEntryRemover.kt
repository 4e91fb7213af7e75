package unnamed

// Under the key's lock, drops the stored entries for [request] whose ids equal [fresh].
internal suspend fun removeMatchingEntries(cache: Engine, request: ProxyConfig, fresh: Map<*, *>) {
    val key = Engine.cacheKeyOf(request)
    val lock = cache.locks.lockFor(key, LockOptions.DEFAULT)
    lock.lock()
    // The finally block releases the key's lock even when reading or replacing the entries throws.
    try {
        val kept = cache.storedEntries(key).filter { entry -> entry.ids != fresh }
        cache.replaceEntries(key, kept)
    } finally {
        lock.unlock(null)
    }
}
