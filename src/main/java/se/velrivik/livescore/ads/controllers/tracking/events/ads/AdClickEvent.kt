/*
 * Describes one ad click that each analytics backend reads through its own accept overload, in the
 * visitor style. Forzalytics handling comes from a BaseAdEvent delegate, with an optional custom
 * URL pinged first. Firebase gets a parameter map with no null values. AppsFlyer gets three
 * fields, with nulls kept.
 */
package se.velrivik.livescore.ads.controllers.tracking.events.ads

import se.velrivik.livescore.Constants
import se.velrivik.livescore.ad_system.analytics.BaseAdEvent
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerEvent
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerTracker
import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.analytics.forza.ForzalyticsEvent
import se.velrivik.livescore.analytics.forza.ForzalyticsTracker
import se.velrivik.livescore.domain.ContextualEntity

class AdClickEvent private constructor(private val adName: String?,
									   private val advertiserName: String?,
									   private val includesPrebid: Boolean?,
									   private val remoteName: String?,
									   private val _baseAdEventDelegate: BaseAdEvent,
									   private val customClickUrl: String?,
									   private val contextualEntity: ContextualEntity?) : ForzalyticsEvent by _baseAdEventDelegate, FirebaseEvent, BaseAdEvent by _baseAdEventDelegate, AppsFlyerEvent {
	/**
	 * Builds the delegate from the "clicks" entry of customClickParams; a missing map, a missing
	 * key or a value of another type gives null, since the cast is a safe as?.
	 */
	constructor(adName: String?,
				advertiserName: String?,
				includesPrebid: Boolean?,
				remoteName: String?,
				customClickParams: LinkedHashMap<String, Any?>?,
				customClickUrl: String?,
				contextualEntity: ContextualEntity?)
			: this(adName, advertiserName, includesPrebid, remoteName, BaseAdEvent.Impl(customClickParams?.get("clicks") as? Map<String, Collection<String>?>, "NativeClick", Constants.AD_TRACKING_DEFAULT), customClickUrl, contextualEntity)

	/**
	 * Pings the custom URL before the delegate's own tracking, so both run for one click.
	 */
	override fun accept(forzalyticsTracker: ForzalyticsTracker) {
		customClickUrl?.let {
			forzalyticsTracker.pingGetUrl(it)
		}
		_baseAdEventDelegate.accept(forzalyticsTracker)
	}

	override fun accept(firebaseTracker: FirebaseTracker) {
		// Nulls become empty strings, false or 0L, so every value is non-null; remote_locale is
		// always empty.
		firebaseTracker.trackEvent("AdClick", mapOf(
				"ad_name" to (adName ?: ""),
				"advertiser_name" to (advertiserName ?: ""),
				"includes_prebid" to (includesPrebid ?: false),
				"remote_locale" to "",
				"placement" to (remoteName ?: ""),
				"context_entity_id" to (contextualEntity?.id ?: 0L),
				"context_entity_type" to ContextualEntity.getType(contextualEntity).trackingValue,
				"context_entity_name" to (contextualEntity?.name ?: ""),
				"context_entity_state" to ContextualEntity.getState(contextualEntity).trackingValue
		))
	}

	override fun accept(appsFlyerTracker: AppsFlyerTracker) {
		// Unlike the Firebase map, null values here pass through unchanged.
		appsFlyerTracker.track("AdClick", mapOf(
				"ad_name" to adName,
				"advertiser_name" to advertiserName,
				"placement" to remoteName
		))
	}
}
