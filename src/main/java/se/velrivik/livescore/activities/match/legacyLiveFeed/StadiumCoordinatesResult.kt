/*
 * Outcome of looking up stadium coordinates: either the coordinates or the cause of the failure.
 */
package se.velrivik.livescore.activities.match.legacyLiveFeed

import se.velrivik.livescore.domain.MapCoordinates

sealed class StadiumCoordinatesResult {
    data class Success(val coordinates: MapCoordinates): StadiumCoordinatesResult()
    data class Error(val cause: Throwable): StadiumCoordinatesResult()
}
