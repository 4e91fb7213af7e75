/*
 * Playoff tree model; JSON key round_count fills roundsCount, null when absent.
 */
package se.velrivik.livescore.screens.playoff_trees

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayoffTree(
    @SerialName("round_count") val roundsCount: Int? = null,
    val rounds: List<TreeRound>,
)
