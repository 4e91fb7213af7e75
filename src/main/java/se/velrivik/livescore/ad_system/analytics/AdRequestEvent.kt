/*
 * Builds the analytics payload for one ad request and hands it to the FirebaseTracker under the
 * event name AdRequest.
 */
package se.velrivik.livescore.ad_system.analytics

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.domain.ContextualEntity

internal class AdRequestEvent(private val includesPrebid: Boolean?,
                              private val placement: AdPlacement,
                              private val contextEntity: ContextualEntity?) : FirebaseEvent {
    /**
     * Null inputs are replaced so every key gets a value: a null includesPrebid becomes false, and
     * a null context entity gives id 0 and an empty name. Type and state come from
     * ContextualEntity's helpers, which receive the null as it is.
     */
    override fun accept(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackEvent("AdRequest", mapOf(
                "includes_prebid" to (includesPrebid ?: false),
                "placement" to placement.trackingValue,
                "context_entity_id" to (contextEntity?.id ?: 0L),
                "context_entity_type" to ContextualEntity.getType(contextEntity).trackingValue,
                "context_entity_name" to contextEntity?.name.orEmpty(),
                "context_entity_state" to ContextualEntity.getState(contextEntity).trackingValue
        ))
    }
}
