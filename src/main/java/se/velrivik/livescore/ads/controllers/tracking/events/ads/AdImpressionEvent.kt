/*
 * Describes one ad impression for three analytics back ends, each of which calls the matching
 * accept overload. The Forzalytics path and the rest of the base ad event contract go to a
 * delegate built from the config map's impressions entry. AppsFlyer receives the raw nullable ad
 * and placement fields. Firebase receives the same fields with empty-string, false or zero
 * defaults, plus the contextual entity's id, type, name and state.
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

class AdImpressionEvent private constructor(
        private val adName: String?,
        private val advertiserName: String?,
        private val includesPrebid: Boolean?,
        private val remoteName: String?,
        private val _baseAdEventDelegate: BaseAdEvent,
        private val contextualEntity: ContextualEntity?
) : FirebaseEvent, ForzalyticsEvent, AppsFlyerEvent, BaseAdEvent by _baseAdEventDelegate {

    constructor(
            adName: String?,
            advertiserName: String?,
            includesPrebid: Boolean?,
            remoteName: String?,
            configMap: LinkedHashMap<String, Any>?,
            contextEntity: ContextualEntity?
    ) : this(adName, advertiserName, includesPrebid, remoteName,
            BaseAdEvent.Impl(configMap?.get("impressions") as? Map<String, Collection<String>?>,
                    "NativeImpression",
                    Constants.AD_TRACKING_DEFAULT),
            contextEntity)

    /**
     * Forwards to the delegate, so Forzalytics gets the delegate's impression event rather than
     * the fields held here.
     */
    override fun accept(forzalyticsTracker: ForzalyticsTracker) {
        _baseAdEventDelegate.accept(forzalyticsTracker)
    }

    override fun accept(appsFlyerTracker: AppsFlyerTracker) {
        // Nulls are passed through as they are, unlike the Firebase path below.
        appsFlyerTracker.track("AdImpression", mapOf(
                "ad_name" to adName,
                "advertiser_name" to advertiserName,
                "placement" to remoteName
        ))
    }

    override fun accept(firebaseTracker: FirebaseTracker) {
        // remote_locale is always sent empty; the entity's type and state come from
        // ContextualEntity helpers that accept a null entity.
        firebaseTracker.trackEvent("AdImpression", mapOf(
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
}
