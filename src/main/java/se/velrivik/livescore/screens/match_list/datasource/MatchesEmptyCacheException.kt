/*
 * Defines the exception carried by an EmptyCache result; its message embeds the storage mediator's
 * string form to identify the entity.
 */
package se.velrivik.livescore.screens.match_list.datasource

import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator

class MatchesEmptyCacheException(matchesStorageMediator: SimpleStorageMediator<*>) : RuntimeException("Empty persistence cache.\nEntity = $matchesStorageMediator.")
