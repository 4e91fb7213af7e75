/*
 * Signals that neither cache key holds matches. Its message embeds the mediator's string form to
 * identify the storage.
 */
package se.velrivik.livescore.screens.home.datasource

import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator

class MatchesEmptyCacheException(
    matchesStorageMediator: SimpleStorageMediator<*>
) : RuntimeException("Empty persistence cache.\nEntity = $matchesStorageMediator.")
