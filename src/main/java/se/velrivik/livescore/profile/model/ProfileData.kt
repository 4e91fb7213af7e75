/*
 * Holds a profile's phone number and favourite team and player ids, read from JSON through
 * snake_case keys bound to the constructor.
 */
package se.velrivik.livescore.profile.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ProfileData @JsonCreator constructor(
    @JsonProperty("phone_number") val phoneNumber: String,
    @JsonProperty("favourite_team_id") val favouriteTeamId: Long,
    @JsonProperty("favourite_player_id") val favouritePlayerId: Long,
)
