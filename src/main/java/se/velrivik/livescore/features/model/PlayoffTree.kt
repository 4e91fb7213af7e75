package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A serializable playoff tree whose JSON keys id, url and match_ids map to these properties.
 */
@Serializable
data class PlayoffTree(@SerialName("id") val tournamentId: Long, @SerialName("url") val url: String, @SerialName("match_ids") val matchIds: List<Long>)
