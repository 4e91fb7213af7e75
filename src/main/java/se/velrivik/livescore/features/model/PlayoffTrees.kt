/*
 * Deserializes the tournaments JSON array into trees, which defaults to an empty list.
 */
package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayoffTrees(
    @SerialName("tournaments")
    val trees: List<PlayoffTree> = emptyList()
)
