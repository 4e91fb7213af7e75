/*
 * Gson body sent to cast a vote, naming the user, the match and the chosen player under snake_case
 * JSON keys.
 */
package se.velrivik.livescore.screens.potm.api

import com.google.gson.annotations.SerializedName

data class VoteRequestBody(
    @field:SerializedName("user_id") val userId: String,
    @field:SerializedName("match_id") val matchId: Long,
    @field:SerializedName("player_id") val playerId: Long
)
