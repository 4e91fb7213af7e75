/*
 * Gson model of the server's reply to a vote, holding just its message text.
 */
package se.velrivik.livescore.screens.potm.api

import com.google.gson.annotations.SerializedName

data class PlayerOfTheMatchVoteResponse(
    @field:SerializedName("message") val message: String
)
