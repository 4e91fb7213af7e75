/*
 * Runtime exception for an empty persistence cache; its message includes the storage mediator's
 * string form.
 */
package se.velrivik.livescore.screens.calendar.datasource

import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator

class CalendarEmptyCacheException(matchesStorageMediator: SimpleStorageMediator<*>) :
    RuntimeException("Empty persistence cache.\nEntity = $matchesStorageMediator.")
