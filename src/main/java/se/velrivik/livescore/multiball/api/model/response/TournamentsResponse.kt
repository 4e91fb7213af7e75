/*
 * Holds a list of tournaments and URL templates that Jackson maps from "tournaments" and
 * "url_templates"; although TeamTournamentsResponse has the same shape, here equals, hashCode and
 * toString all cover both fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Tournament
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TournamentsResponse @JsonCreator constructor(
    @JsonProperty("tournaments") val tournaments: List<Tournament>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TournamentsResponse

        // The lists are compared element by element in order before the templates are checked.
        if (tournaments != other.tournaments) return false
        if (urlTemplates != other.urlTemplates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tournaments.hashCode()
        // For example, a list hash h and a template hash t give 31*h + t, which wraps around on
        // Int overflow.
        result = 31 * result + urlTemplates.hashCode()
        return result
    }

    override fun toString(): String = "TournamentsResponse(tournaments=$tournaments, urlTemplates=$urlTemplates)"
}
