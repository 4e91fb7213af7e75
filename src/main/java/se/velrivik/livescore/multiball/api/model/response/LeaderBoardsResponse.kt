/*
 * Pairs the leaderboard player list with URL templates; as a data class it gets value equality,
 * hashing and copy over both fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.LeaderBoardPlayer
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class LeaderBoardsResponse(
    @JsonProperty("leaderboard") val leaderBoardPlayers: List<LeaderBoardPlayer>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
)
