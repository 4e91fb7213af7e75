/*
 * Holds the popular teams list with URL templates, which Jackson binds through the annotated
 * constructor; equality and hashing consider the team list only.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class PopularTeamsResponse @JsonCreator constructor(
    @JsonProperty("popular_teams") val popularTeams: List<Team>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {

    /**
     * Returns true only for the exact same class holding an equal team list, whatever the
     * templates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PopularTeamsResponse
        return popularTeams == other.popularTeams
    }

    /**
     * Uses only popularTeams so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return popularTeams.hashCode()
    }
}
