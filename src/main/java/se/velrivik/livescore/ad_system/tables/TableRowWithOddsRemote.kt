/*
 * Gson model of one table row: team and outcome ids, with an optional name and decimal price.
 */
package se.velrivik.livescore.ad_system.tables

import com.google.gson.annotations.SerializedName

data class TableRowWithOddsRemote(
        @SerializedName("team_id") val teamId: Long,
        @SerializedName("outcome_id") val outcomeId: Long,
        @SerializedName("name") val name: String?,
        @SerializedName("price_dec") val odds: Double?
)
