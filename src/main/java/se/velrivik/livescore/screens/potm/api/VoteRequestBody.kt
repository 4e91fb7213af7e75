package se.velrivik.livescore.screens.potm.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null, so the user, match and player ids must all be known first.
 */
data class VoteRequestBody(
    @field:c_2("user_id") val userId: String,
    @field:c_2("match_id") val matchId: Long,
    @field:c_2("player_id") val playerId: Long
)
