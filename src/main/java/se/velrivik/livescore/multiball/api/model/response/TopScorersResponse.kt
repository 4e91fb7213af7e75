/*
 * Holds a deserialized top scorers response, which Jackson builds through the annotated
 * constructor from the top_scorers and url_templates JSON fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.TopScorer
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TopScorersResponse @JsonCreator constructor(
    @JsonProperty("top_scorers") val topScorers: List<TopScorer>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {

    // Equality, hash and text cover only the top scorers, not the url templates
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TopScorersResponse

        return topScorers == other.topScorers
    }

    /**
     * Hashing only the list keeps hashCode consistent with equals, since responses that differ
     * only in templates compare equal.
     */
    override fun hashCode(): Int = topScorers.hashCode()

    override fun toString(): String = "TopScorersResponse(topScorers=$topScorers)"
}
