/*
 * Holds the popular match ids as Long values in payload order, along with URL templates; Jackson
 * binds it through the annotated constructor.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class PopularMatchIdsResponse @JsonCreator constructor(
    @JsonProperty("popular_match_ids") val matchIds: List<Long>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {

    /**
     * Equality rests on the id list alone, so the same ids in another order make a different
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PopularMatchIdsResponse
        return matchIds == other.matchIds
    }

    /**
     * Hashes only matchIds so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return matchIds.hashCode()
    }

    override fun toString(): String {
        return "PopularMatchesResponse(matchIds=$matchIds)"
    }
}
