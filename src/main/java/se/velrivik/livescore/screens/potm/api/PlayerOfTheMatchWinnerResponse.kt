/*
 * Gson model of the winner reply for a match, giving the match id, the vote count and the winning
 * player id, which is null when the reply names none.
 */
package se.velrivik.livescore.screens.potm.api

import com.google.gson.annotations.SerializedName

data class PlayerOfTheMatchWinnerResponse(
    @field:SerializedName("match_id") val matchId: Long,
    @field:SerializedName("player_of_the_match") val playerId: Long?,
    @field:SerializedName("votes") val votes: Int
)
