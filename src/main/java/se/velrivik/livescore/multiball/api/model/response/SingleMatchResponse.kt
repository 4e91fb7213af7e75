/*
 * Holds one deserialized match together with the URL templates sent beside it; Jackson builds it
 * through the annotated constructor from the "match" and "url_templates" keys, and equality,
 * hashing and toString use the match alone.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.MatchInfo
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class SingleMatchResponse @JsonCreator constructor(
    @JsonProperty("match") val data: MatchInfo,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    /**
     * Two responses are equal when their match data is equal, whatever their urlTemplates hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SingleMatchResponse

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "SingleMatchResponse(data=$data)"
}
