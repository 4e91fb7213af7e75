package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A player's average rating and passes per match; either may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlayerAverages(
    @JsonProperty("rating") val rating: Float? = null,
    @JsonProperty("passes") val passes: Float? = null,
)
