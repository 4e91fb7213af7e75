/*
 * Holds the player and URL templates that Jackson reads from a player info response through the
 * annotated constructor.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class PlayerInfoResponse @JsonCreator constructor(

    @JsonProperty("player")
    val player: Player,

    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {

    // Equality and hashing consider only the player
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayerInfoResponse

        // URL templates are never compared, so two responses with equal players are equal even if
        // their templates differ.
        if (player != other.player) return false

        return true
    }

    /**
     * Hashes only the player, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = player.hashCode()

    /**
     * Prints the player under the label data and leaves out the URL templates.
     */
    override fun toString(): String = "PlayerInfoResponse(data=$player)"
}
