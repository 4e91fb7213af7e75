/*
 * Generic test for whether a single cached element has expired.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.cache_purging.purgin_strategy

interface PurgingStrategy<T> {

    fun isElementExpired(element: T): Boolean
}
