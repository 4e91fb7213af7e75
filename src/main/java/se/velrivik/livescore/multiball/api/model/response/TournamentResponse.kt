/*
 * Wraps a single tournament and its URL templates, which Jackson builds from the "tournament" and
 * "url_templates" keys through the @JsonCreator constructor; equality, hashing and toString look
 * at the tournament alone.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Tournament
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TournamentResponse @JsonCreator constructor(
    @JsonProperty("tournament") val tournament: Tournament,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TournamentResponse

        // Delegates to Tournament's own equals, so the result depends on how that type defines
        // equality.
        if (tournament != other.tournament) return false

        return true
    }

    override fun hashCode(): Int = tournament.hashCode()

    override fun toString(): String = "TournamentResponse(tournament=$tournament)"
}
