package se.velrivik.livescore.platform.network

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields other than "otp_token" in the response body are ignored, so extra fields don't fail
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OtpToken @JsonCreator constructor(
        @JsonProperty("otp_token")
        val otpToken: String
)
