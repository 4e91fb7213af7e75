/*
 * Wraps one team and its URL templates, read by Jackson from "team" and "url_templates"; as a data
 * class it also gets a generated copy, componentN functions and a toString that prints both
 * fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class TeamResponse @JsonCreator constructor(
    @JsonProperty("team") val team: Team,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    /**
     * Replaces the generated equality so that only team is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeamResponse

        if (team != other.team) return false

        return true
    }

    override fun hashCode(): Int = team.hashCode()
}
