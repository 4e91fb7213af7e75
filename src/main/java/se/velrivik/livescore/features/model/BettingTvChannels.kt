package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [channelIds] maps to `channel-ids` (hyphen preserved via [SerialName]); may be null/absent.
 */
@Serializable
data class BettingTvChannels(
    @SerialName("channel-ids")
    val channelIds: Set<Long>? = null,
)
