package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The home screen's matches: for each followed team id its matches, for each followed player id
 * the matches with that player's lineup status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Home(
    @JsonProperty("team_matches") val teamMatches: Map<Long, List<Match>> = emptyMap(),
    @JsonProperty("player_matches") val playerMatches: Map<Long, List<PlayerMatch>> = emptyMap(),
)
