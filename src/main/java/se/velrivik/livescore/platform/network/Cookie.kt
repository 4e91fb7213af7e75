/*
 * Holds the session credentials read from JSON by either kotlinx.serialization or Jackson, both
 * using snake_case keys; the profile id may be null, but both tokens are required.
 */
package se.velrivik.livescore.platform.network

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Jackson skips unknown keys here rather than failing.
 */
@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
data class Cookie @JsonCreator constructor(
        @SerialName("profile_id") @JsonProperty("profile_id") val profileId: String?,
        @SerialName("access_token") @JsonProperty("access_token") val accessToken: String,
        @SerialName("refresh_token") @JsonProperty("refresh_token") val refreshToken: String)
