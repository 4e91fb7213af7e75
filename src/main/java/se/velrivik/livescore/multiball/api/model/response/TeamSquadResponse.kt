/*
 * Holds the list of players read from a "players" key together with "url_templates", and Jackson
 * builds it through the @JsonCreator constructor.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TeamSquadResponse @JsonCreator constructor(
    @JsonProperty("players") val players: List<Player>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeamSquadResponse

        // Compares the player lists element by element in order; urlTemplates is left out here and
        // also in hashCode and toString.
        if (players != other.players) return false

        return true
    }

    override fun hashCode(): Int = players.hashCode()

    override fun toString(): String = "TeamSquadResponse(players=$players)"
}
