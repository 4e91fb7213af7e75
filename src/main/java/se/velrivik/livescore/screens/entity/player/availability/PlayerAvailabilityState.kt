/*
 * Models player availability loading as either content, whose suspension and absence lists may
 * each be null, or the Throwable from a failed load.
 */
package se.velrivik.livescore.screens.entity.player.availability

import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.Suspension

sealed class PlayerAvailabilityState {

    data class Content(
        val suspensions: List<Suspension>?,
        val absences: List<Absence>?,
    ): PlayerAvailabilityState()

    data class Error(val error: Throwable): PlayerAvailabilityState()
}
