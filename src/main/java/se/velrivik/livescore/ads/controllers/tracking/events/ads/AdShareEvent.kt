/*
 * Sends one ad share to Firebase as an AdShare event, and only Firebase reads this event. The
 * context entity's type and state arrive as ready-made strings. The other nullable fields are
 * replaced by empty strings or 0L, so the parameter map has no nulls.
 */
package se.velrivik.livescore.ads.controllers.tracking.events.ads

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class AdShareEvent(private val adName: String?,
				   private val advertiserName: String?,
				   private val placement: String?,
				   private val contextEntityId: Long?,
				   private val contextEntityType: String,
				   private val contextEntityName: String?,
				   private val contextEntityState: String,
				   private val service: String?) : FirebaseEvent {
	override fun accept(firebaseTracker: FirebaseTracker) {
		firebaseTracker.trackEvent("AdShare", mapOf(
				"ad_name" to (adName ?: ""),
				"advertiser_name" to (advertiserName ?: ""),
				"placement" to (placement ?: ""),
				"context_entity_id" to (contextEntityId ?: 0L),
				"context_entity_type" to contextEntityType,
				"context_entity_name" to (contextEntityName ?: ""),
				"context_entity_state" to contextEntityState,
				"service" to (service ?: "")
		))
	}
}
