/*
 * Reports a successful advert request as a Firebase event named AdvertRequestSucceeded. The event
 * carries the ad, the advertiser, the placement, the context entity and the fetch time as a
 * parameter map.
 */
package se.velrivik.livescore.analytics.events.firebase

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

/**
 * The fields mirror AdvertRequestFailed but replace the error and message with the ad and
 * advertiser names. Being a data class, two instances with equal fields are equal.
 */
data class AdvertRequestSucceeded(
    private val adName: String?,
    private val advertiserName: String?,
    private val includesPrebid: Boolean?,
    private val placement: String?,
    private val contextEntityId: Long?,
    private val contextEntityType: String?,
    private val contextEntityName: String?,
    private val contextEntityState: String?,
    private val fetchTime: Long,
) : FirebaseEvent {
    override fun accept(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackEvent(
            key = "AdvertRequestSucceeded",
            params = mapOf(
                "ad_name" to (adName ?: ""),
                "advertiser_name" to (advertiserName ?: ""),
                "includes_prebid" to (includesPrebid ?: false),
                "placement" to (placement ?: ""),
                "context_entity_id" to (contextEntityId ?: 0),
                "context_entity_type" to (contextEntityType ?: ""),
                "context_entity_name" to (contextEntityName ?: ""),
                "context_entity_state" to (contextEntityState ?: ""),
                "fetchTime" to fetchTime,
            )
        )
    }
}
