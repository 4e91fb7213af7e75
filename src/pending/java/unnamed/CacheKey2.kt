/*
 * Pairs a source with an entry key for map lookups: equality and hashing read only those two, so
 * the state built from the rect never affects matching.
 */
package unnamed

class CacheKey2(val source: CacheSource, val key: CacheEntryKey, value: Rect2) {

    val state: MutableState = ClaimedState.of(value)

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val cacheKey = o as CacheKey2
        return source == cacheKey.source && key == cacheKey.key
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
