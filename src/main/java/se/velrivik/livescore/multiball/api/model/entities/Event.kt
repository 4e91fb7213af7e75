/*
 * Holds one match event as read from JSON, with each field tied to a snake_case key; type and
 * detail are decoded through the custom deserializers named on those enums.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Event(
    @JsonProperty("id") val id: Int,
    @JsonProperty("type") val type: EventType,
    @JsonProperty("match_minute") val matchMinute: Int,
    @JsonProperty("added_minute") val addedMinute: Int?,
    @JsonProperty("team_side") val teamSide: EventTeamSide?,
    @JsonProperty("event_index") val eventIndex: Int,
    @JsonProperty("detail") val detail: EventDetail?,
    @JsonProperty("score") val score: List<Int>?,
    @JsonProperty("player") val player: Player?,
    @JsonProperty("assisting_player") val assistingPlayer: Player?,
    @JsonProperty("player_out") val playerOut: Player?,
    @JsonProperty("player_in") val playerIn: Player?,
    @JsonProperty("amount") val amount: Int?,
    @JsonProperty("scored") val scored: Boolean?
)
