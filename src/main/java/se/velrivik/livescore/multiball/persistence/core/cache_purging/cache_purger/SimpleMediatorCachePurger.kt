/*
 * Removes entries held by a storage mediator once a PurgingStrategy flags them. purge() reads the
 * mediator's key-to-last-shown-timestamp maps, lets the strategy judge each whole entry, logs the
 * expired keys and removes those entities by key.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger

import se.velrivik.livescore.multiball.persistence.core.cache_purging.purgin_strategy.PurgingStrategy
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator

import logging.Logger

class SimpleMediatorCachePurger(
    private val storageMediator: SimpleStorageMediator<*>,
    private val purgingStrategy: PurgingStrategy<Map.Entry<String, @JvmSuppressWildcards Long>>
) : CachePurger {

    override fun purge() {
        storageMediator.getAllLastShownTimeElements().map {
            // The strategy receives the full key and timestamp pair, but only the keys of flagged
            // entries are kept, because removal works by custom key.
            val expiredElements = it.filter { element -> purgingStrategy.isElementExpired(element) }.keys.toList()
            Logger.log("expiredElements = $expiredElements.")

            storageMediator.removeEntitiesByCustomKey(expiredElements)
        }
    }
}
