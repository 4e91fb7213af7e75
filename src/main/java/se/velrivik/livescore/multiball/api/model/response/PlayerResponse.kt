/*
 * Wraps a single player with the URL templates from the same payload; the data class compares both
 * fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class PlayerResponse(
    @JsonProperty("player") val player: Player,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
)
