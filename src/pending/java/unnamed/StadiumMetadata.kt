/*
 * Serializable stadium record in which only stadiumId is required; the remaining fields default to
 * empty strings, empty lists or null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class StadiumMetadata(
    val stadiumId: Long,
    val wcName: String = "",
    val originalName: String = "",
    val homeTeams: List<String> = emptyList(),
    val popularFood: List<String> = emptyList(),
    val insight: String = "",
    val playoffStage: PlayoffStage? = null
)
