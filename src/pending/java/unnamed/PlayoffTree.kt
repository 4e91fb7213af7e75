/*
 * Serializable bracket made of rounds of TreeMatch plus an optional third-place match.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PlayoffTree(
    val rounds: List<TreeMatch>,
    val thirdPlaceMatch: TreeMatch? = null
)
