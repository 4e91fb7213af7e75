package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The managers of a match's two teams; either may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Managers(
    @JsonProperty("home") val home: Manager? = null,
    @JsonProperty("away") val away: Manager? = null,
)
