/*
 * Serializable pair of suspension and absence lists whose entries may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PlayerAvailability(val suspensions: List<Suspension?>, val absences: List<Absence?>)
