/*
 * Models one suspension read by Jackson from snake_case JSON keys; the type, matches left,
 * upcoming matches, end time and player are nullable, while the reason, display text and update
 * time are not.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Suspension(
    @JsonProperty("type")             val type       : SuspensionType?,
    @JsonProperty("total_matches_left") val totalMatchesLeft : Int?,
    @JsonProperty("upcoming_matches") val upcomingMatches : List<Match>?,
    @JsonProperty("suspended_until")  val suspendedUntil      : TimestampHolder?,
    @JsonProperty("reason")           val reason     : SuspensionReason,
    @JsonProperty("display_reason")   val displayReason      : String,
    @JsonProperty("updated_at")       val updatedAt  : TimestampHolder,
    @JsonProperty("player")           val player     : Player?
)
