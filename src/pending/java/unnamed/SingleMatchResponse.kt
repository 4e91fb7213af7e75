/*
 * Serializable response holding one MatchDetails under the key match.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SingleMatchResponse(
  @JvmField val match: MatchDetails
)
