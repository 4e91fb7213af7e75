package se.velrivik.livescore.ads.controllers.tracking.events.ads

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

/**
 * An ad's other tracked event (a video quartile, expand, collapse, open: ad_system.model.TrackingEvent),
 * reported like a click or an impression. The ad's native tracking holds url lists only for clicks and
 * impressions, so nothing is pinged for these events.
 */
class AdEventEvent(private val eventId: Int,
				   private val adName: String?,
				   private val advertiserName: String?,
				   private val placement: String?,
				   private val eventName: String?,
				   @Suppress("unused") private val nativeTracking: LinkedHashMap<String, Any?>?) : FirebaseEvent {
	/**
	 * Nulls are sent as "" so every key is always present.
	 */
	override fun accept(firebaseTracker: FirebaseTracker) {
		firebaseTracker.trackEvent("AdEvent", mapOf(
				"event_id" to eventId,
				"event_name" to (eventName ?: ""),
				"ad_name" to (adName ?: ""),
				"advertiser_name" to (advertiserName ?: ""),
				"placement" to (placement ?: "")
		))
	}
}
