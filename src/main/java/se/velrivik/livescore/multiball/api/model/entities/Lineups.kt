package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The two sides' lineups of a match; a side not yet announced is null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Lineups(
    @JsonProperty("home") val home: Lineup? = null,
    @JsonProperty("away") val away: Lineup? = null,
) {
    val homeLineup: Lineup? get() = home
    val awayLineup: Lineup? get() = away
}
