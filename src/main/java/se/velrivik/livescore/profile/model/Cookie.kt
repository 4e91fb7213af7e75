/*
 * Session credentials read by Jackson from snake_case JSON keys, with unknown keys skipped; the
 * profile ID may be null, while both tokens are declared non-null.
 */
package se.velrivik.livescore.profile.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Cookie @JsonCreator constructor(
    @JsonProperty("profile_id") val profileId: String?,
    @JsonProperty("access_token") val accessToken: String,
    @JsonProperty("refresh_token") val refreshToken: String,
)
