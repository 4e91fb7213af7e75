/*
 * Contract for a component that removes expired entries from a cache.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.cache_purging.cache_purger

interface CachePurger {

    fun purge()
}
