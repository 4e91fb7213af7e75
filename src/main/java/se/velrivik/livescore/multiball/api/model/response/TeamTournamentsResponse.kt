/*
 * Holds a list of tournaments and URL templates that Jackson reads from "tournaments" and
 * "url_templates" through the annotated constructor; equality, hashing and the text form all
 * depend on the list alone.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Tournament
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TeamTournamentsResponse @JsonCreator constructor(
    @JsonProperty("tournaments") val tournaments: List<Tournament>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeamTournamentsResponse

        // Order matters here, so [a, b] and [b, a] give unequal responses, and an empty list
        // equals only another empty list.
        if (tournaments != other.tournaments) return false

        return true
    }

    override fun hashCode(): Int = tournaments.hashCode()

    override fun toString(): String = "TeamTournamentsResponse(tournaments=$tournaments)"
}
