/*
 * Carries the reset flag; it is nullable, so null is a distinct case from false.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class PulseNotificationSubscriptionsResponse(
    @JsonProperty("reset") val reset: Boolean?
)
