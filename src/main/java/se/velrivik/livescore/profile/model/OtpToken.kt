/*
 * Jackson model for a JSON body whose otp_token field becomes otpToken; other fields are ignored.
 */
package se.velrivik.livescore.profile.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OtpToken @JsonCreator constructor(
    @JsonProperty("otp_token")
    val otpToken: String
)
