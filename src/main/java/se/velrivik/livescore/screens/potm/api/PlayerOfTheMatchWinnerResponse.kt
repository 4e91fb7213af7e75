package se.velrivik.livescore.screens.potm.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * playerId is nullable, unlike FetchWinnerIdResult.Success.id, so it needs a null check first.
 */
data class PlayerOfTheMatchWinnerResponse(
    @field:c_2("match_id") val matchId: Long,
    @field:c_2("player_of_the_match") val playerId: Long?,
    @field:c_2("votes") val votes: Int
)
