/*
 * Wraps a list of teams from the "teams" key and the "url_templates" object, and Jackson
 * constructs it through @JsonCreator.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TeamsResponse @JsonCreator constructor(
    @JsonProperty("teams") val teams: List<Team>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeamsResponse

        if (teams != other.teams) return false

        return true
    }

    /**
     * The hash comes from the list alone, which matches equals, so two responses that differ only
     * in their templates count as the same key in hashed sets and maps.
     */
    override fun hashCode(): Int = teams.hashCode()

    override fun toString(): String = "TeamsResponse(teams=$teams)"
}
