/*
 * Gson shape of a tournament's odds response; the outcomes JSON array fills rows, and rows, market
 * id and event id may be null.
 */
package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName

data class LeaderBoardWithOddsRemote(
    @SerializedName("tournament_id") val tournamentId: Long,
    @SerializedName("outcomes") val rows: List<LeaderBoardRowWithOddsRemote>?,
    @SerializedName("market_id") val marketId: Long?,
    @SerializedName("event_id") val eventId: Long?,
)
