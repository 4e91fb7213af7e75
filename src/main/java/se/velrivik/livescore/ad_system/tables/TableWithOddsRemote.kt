/*
 * Gson model of a tournament table with odds, where the outcome rows, market id and event id may
 * each be null.
 */
package se.velrivik.livescore.ad_system.tables

import com.google.gson.annotations.SerializedName

data class TableWithOddsRemote(
        @SerializedName("tournament_id") val tournamentId: Long,
        @SerializedName("outcomes") val rows: List<TableRowWithOddsRemote>?,
        @SerializedName("market_id") val marketId: Long?,
        @SerializedName("event_id") val eventId: Long?
)
