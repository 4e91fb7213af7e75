/*
 * Contract for a component that deletes stale cached data each time purge() is called.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger

interface CachePurger {

    fun purge()
}
