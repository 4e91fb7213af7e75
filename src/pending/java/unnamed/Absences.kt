/*
 * A serializable pair of absence lists, one for the home side and one for the away side.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Absences(
    val home: List<AbsenceInfo>,
    val away: List<AbsenceInfo>
)
