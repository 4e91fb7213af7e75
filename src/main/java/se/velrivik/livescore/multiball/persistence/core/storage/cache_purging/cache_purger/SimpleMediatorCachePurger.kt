/*
 * Removes expired cache entries by reading a storage mediator's map of custom keys to last-shown
 * times, asking a purging strategy about each entry, and deleting the expired keys through the
 * same mediator. The strategy alone decides expiry; this class only gathers and forwards keys.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.cache_purging.cache_purger

import arrow.core.None
import arrow.core.Some

import timber.log.Timber

import se.velrivik.livescore.multiball.persistence.core.storage.cache_purging.purgin_strategy.PurgingStrategy
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator

class SimpleMediatorCachePurger(
        private val storageMediator: SimpleStorageMediator<*>,
        private val purgingStrategy: PurgingStrategy<Map.Entry<String, Long>>
) : CachePurger {

    override fun purge() {
        val allLastShownTimeElements = storageMediator.getAllLastShownTimeElements()
        // With None nothing is removed; with Some, the list of expired keys is passed to removal
        // even when it is empty.
        when (allLastShownTimeElements) {
            is Some -> allLastShownTimeElements
                    .t
                    .filter { purgingStrategy.isElementExpired(it) }
                    .let { it.keys.toList() }
                    .apply { Timber.d("expiredElements = $this.") }
                    .let { storageMediator.removeEntitiesByCustomKey(it) }
            is None -> {
            }
        }
    }
}
