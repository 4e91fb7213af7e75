/*
 * Reports a failed advert request as a Firebase event named AdvertRequestFailed. The event carries
 * the context entity, the placement, the error details and the fetch time as a parameter map.
 */
package se.velrivik.livescore.analytics.events.firebase

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

/**
 * Because this is a data class, two failures with identical fields compare equal. Every field is
 * private and is read only by accept.
 */
data class AdvertRequestFailed(
    private val contextEntityId: Long?,
    private val contextEntityType: String?,
    private val contextEntityName: String?,
    private val contextEntityState: String?,
    private val includesPrebid: Boolean?,
    private val placement: String?,
    private val error: String?,
    private val message: String?,
    private val fetchTime: Long,
) : FirebaseEvent {
    override fun accept(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackEvent(
            key = "AdvertRequestFailed",
            params = mapOf(
                "context_entity_id" to (contextEntityId ?: 0),
                "context_entity_type" to (contextEntityType ?: ""),
                "context_entity_name" to (contextEntityName ?: ""),
                "context_entity_state" to (contextEntityState ?: ""),
                "includes_prebid" to (includesPrebid ?: false),
                "placement" to (placement ?: ""),
                "error" to (error ?: ""),
                "message" to (message ?: ""),
                "fetchTime" to fetchTime,
            )
        )
    }
}
