package se.velrivik.livescore.platform.network

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are ignored; profile_id may be null, both tokens never are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Cookie @JsonCreator constructor(
        @JsonProperty("profile_id") val profileId: String?,
        @JsonProperty("access_token") val accessToken: String,
        @JsonProperty("refresh_token") val refreshToken: String)
