/*
 * Holds a Gson-parsed tournament table with odds; the JSON "outcomes" array maps to rows, and only
 * tournamentId is declared non-nullable.
 */
package se.velrivik.livescore.ads.table

import com.google.gson.annotations.SerializedName

data class TableWithOddsRemote(
    @SerializedName("tournament_id")
    val tournamentId: Long,
    @SerializedName("outcomes")
    val rows: List<TableRowWithOddsRemote>?,
    @SerializedName("market_id")
    val marketId: Long?,
    @SerializedName("event_id")
    val eventId: Long?
)
