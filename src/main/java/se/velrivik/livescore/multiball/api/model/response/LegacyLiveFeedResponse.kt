/*
 * Jackson binds the live_feed and url_templates JSON keys through the annotated constructor into a
 * read-only response, whose identity methods look at the feed alone.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.model.remote.multiball_entities.LiveFeed
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class LegacyLiveFeedResponse @JsonCreator constructor(
    @JsonProperty("live_feed")
    val liveFeed: LiveFeed,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    // Equality, hash and string form consider only the live feed.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals an instance of
        // this class.
        if (javaClass != other?.javaClass) return false

        other as LegacyLiveFeedResponse

        if (liveFeed != other.liveFeed) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash uses the same single field as equals, so responses with equal feeds but different
        // templates hash alike.
        return liveFeed.hashCode()
    }

    override fun toString(): String {
        return "LegacyLiveFeedResponse(liveFeed=$liveFeed)"
    }
}
