package se.velrivik.livescore.screens.potm.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * message is a non-null String, the same type CastVoteResult.Success carries.
 */
data class PlayerOfTheMatchVoteResponse(
    @field:c_2("message") val message: String
)
