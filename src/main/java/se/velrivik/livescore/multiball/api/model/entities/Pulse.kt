package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the push-subscriptions pulse: the device's push token.
 */
data class Pulse(
    @JsonProperty("device_token") val deviceToken: String,
)
