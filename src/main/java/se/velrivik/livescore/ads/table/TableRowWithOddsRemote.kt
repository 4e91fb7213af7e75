/*
 * An odds row parsed by Gson from the odds service, where name and decimal price may be null.
 */
package se.velrivik.livescore.ads.table

import com.google.gson.annotations.SerializedName

data class TableRowWithOddsRemote(
    @SerializedName("team_id") val teamId: Long,
    @SerializedName("outcome_id") val outcomeId: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("price_dec") val odds: Double?,
)
