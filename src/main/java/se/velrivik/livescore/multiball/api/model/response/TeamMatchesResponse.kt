/*
 * Carries a list of matches plus URL templates, which Jackson maps from the "matches" and
 * "url_templates" keys through the annotated constructor.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Match
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TeamMatchesResponse @JsonCreator constructor(
    @JsonProperty("matches") val matches: List<Match>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeamMatchesResponse

        // Lists are compared element by element in order, so the same matches in another order
        // make two responses unequal, and urlTemplates is not compared.
        if (matches != other.matches) return false

        return true
    }

    override fun hashCode(): Int = matches.hashCode()

    override fun toString(): String = "TeamMatchesResponse(matches=$matches)"
}
