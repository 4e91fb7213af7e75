/*
 * Wraps the live feed that Jackson reads from the JSON live_feed property, with value equality
 * based on that feed alone.
 */
package se.velrivik.livescore.model.remote.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.model.remote.multiball_entities.LiveFeed

class LegacyLiveFeedResponse
@JsonCreator constructor(
        @JsonProperty("live_feed")
        val liveFeed: LiveFeed
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as LegacyLiveFeedResponse

        if (liveFeed != other.liveFeed) return false

        return true
    }

    // Matches equals, since both use only liveFeed.
    override fun hashCode(): Int = liveFeed.hashCode()

    override fun toString(): String = "LegacyLiveFeedResponse(liveFeed=$liveFeed)"
}
