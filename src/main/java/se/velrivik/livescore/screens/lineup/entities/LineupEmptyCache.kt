/*
 * Exception for an empty lineup cache; its message names the match id and the storage mediator.
 */
package se.velrivik.livescore.screens.lineup.entities

import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator

class LineupEmptyCache(matchId: Long, entity: SimpleStorageMediator<*>) : RuntimeException("Empty lineup cache. matchId = $matchId, \nMediator = $entity.")
