/*
 * Serializable wrapper holding the single match of a response.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MatchResponse(
    val match: Match,
)
