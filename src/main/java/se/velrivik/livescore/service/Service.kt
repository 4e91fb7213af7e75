/*
 * Null-dropping status filters for the IdObject, LiveFeed and Media base types. Each keeps input
 * order and returns a new list typed to the caller's element type.
 */
package se.velrivik.livescore.service

import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.legacy.api.model.entities.Media

/**
 * Returns the non-null objects whose status is set.
 */
inline fun <T : IdObject> Collection<T?>.filterIdObjects(): List<T> =
    filterNotNull().filter {
        it.status
    }

/**
 * Same rule as filterIdObjects, for LiveFeed subtypes.
 */
inline fun <T : LiveFeed> Collection<T?>.filterLiveFeedObjects(): List<T> =
    filterNotNull().filter {
        it.status
    }

/**
 * Used by MediaService.getMediaForMatch on the DAO result.
 */
inline fun <T : Media> Collection<T?>.filterMediaObjects(): List<T> =
    filterNotNull().filter {
        it.status
    }
