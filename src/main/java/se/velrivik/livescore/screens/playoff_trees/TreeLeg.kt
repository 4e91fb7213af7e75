/*
 * One leg of a playoff tree, serialized as its list of matches.
 */
package se.velrivik.livescore.screens.playoff_trees

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeLeg(
    @SerialName("matches")
    val matches: List<TreeMatch>,
)
