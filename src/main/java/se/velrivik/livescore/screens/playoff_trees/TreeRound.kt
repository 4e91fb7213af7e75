/*
 * Describes one playoff-tree round from JSON. Only identifier is required; doubleLegged defaults
 * to false, and draws and treeMatches default to null when their keys are absent.
 */
package se.velrivik.livescore.screens.playoff_trees

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeRound(
    @SerialName("is_double_legged") val doubleLegged: Boolean = false,
    @SerialName("identifier") val identifier: String,
    @SerialName("draws") val draws: List<TreeLeg>? = null,
    @SerialName("matches") val treeMatches: List<TreeMatch>? = null
)
