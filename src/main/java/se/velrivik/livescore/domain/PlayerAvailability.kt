/*
 * Groups a player's suspensions and absences into one value.
 */
package se.velrivik.livescore.domain

data class PlayerAvailability(
    val suspensions: List<Suspension>,
    val absences: List<Absence>,
)
