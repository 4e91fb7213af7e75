/*
 * Gson shape of one odds row; the name and price_dec values may be missing, so both are nullable.
 */
package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName

data class LeaderBoardRowWithOddsRemote(
    @SerializedName("player_id") val playerId: Long,
    @SerializedName("outcome_id") val outcomeId: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("price_dec") val odds: Double?,
)
