/*
 * Serializable holder for a set of channel ids, empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BettingTvChannels(
    val channelIds: Set<Long> = emptySet()
)
