package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.PlayerStats
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

/**
 * A player's statistics of the current season, one entry per team and tournament.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlayerStatsResponse(
    @JsonProperty("stats") val stats: List<PlayerStats> = emptyList(),
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates? = null,
)
