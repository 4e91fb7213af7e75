/*
 * Pairs player statistics with a team and a tournament, each read by Jackson from the JSON key of
 * the same name.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class PlayerStats(
    @JsonProperty("statistics")
    var statistics: PlayerStatistics,
    @JsonProperty("team")
    var team: Team,
    @JsonProperty("tournament")
    var tournament: Tournament
)
