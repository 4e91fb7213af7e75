/*
 * Carries a player list and URL templates, which Jackson binds through the annotated constructor;
 * equality, hashing and text form use only the player list.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class PlayersResponse @JsonCreator constructor(
    @JsonProperty("players") val players: List<Player>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {


    /**
     * Two responses with the same players in the same order are equal even when their urlTemplates
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PlayersResponse
        return players == other.players
    }

    override fun hashCode(): Int {
        return players.hashCode()
    }

    /**
     * Leaves urlTemplates out of the printed form.
     */
    override fun toString(): String {
        return "PlayersResponse(players=$players)"
    }
}
