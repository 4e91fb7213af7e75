/*
 * Models a JSON body holding a single token under the key otp_token, readable by both
 * kotlinx.serialization and Jackson, with Jackson skipping any other fields.
 */
package se.velrivik.livescore.platform.network

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonIgnoreProperties(ignoreUnknown = true)
data class OtpToken @JsonCreator constructor(
        @SerialName("otp_token")
        @JsonProperty("otp_token")
        val otpToken: String
)
