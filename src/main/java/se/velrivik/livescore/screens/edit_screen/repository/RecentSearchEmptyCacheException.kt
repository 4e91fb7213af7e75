/*
 * Runtime exception for an empty recent-search cache, whose message includes the storage
 * mediator's string form.
 */
package se.velrivik.livescore.screens.edit_screen.repository

import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator

class RecentSearchEmptyCacheException(entity: SimpleStorageMediator<*>) : RuntimeException("Empty recent search cache. Mediator = $entity")
