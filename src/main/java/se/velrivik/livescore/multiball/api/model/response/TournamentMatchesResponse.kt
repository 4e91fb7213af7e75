/*
 * Holds a list of matches plus URL templates, which Jackson reads from "matches" and
 * "url_templates" through the annotated constructor.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Match
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TournamentMatchesResponse @JsonCreator constructor(
    @JsonProperty("matches") val matches: List<Match>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TournamentMatchesResponse

        // Only the matches are compared, and hashCode follows the same rule.
        if (matches != other.matches) return false

        return true
    }

    override fun hashCode(): Int = matches.hashCode()

    /**
     * This string also prints urlTemplates, so two responses that are equal can still produce
     * different strings.
     */
    override fun toString(): String = "TournamentMatchesResponse(matches=$matches, urlTemplates=$urlTemplates)"
}
