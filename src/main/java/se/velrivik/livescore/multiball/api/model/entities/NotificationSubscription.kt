package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A subscription in the flat form: category, entity type and entity id side by side
 * (NotificationSubscriptionV2 nests the entity under subject).
 */
data class NotificationSubscription(
    @JsonProperty("type") val type: String,
    @JsonProperty("object_type") val object_type: String,
    @JsonProperty("object_id") val object_id: Long,
)
