/*
 * Provides an Analytics instance to composables through a composition local. Adds extension
 * functions that turn ad impressions and view loads into events passed to its engine.
 */
package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.domain.ContextualEntity

/**
 * There is no default value, so reading this without an enclosing provider throws
 * IllegalStateException through error().
 */
val LocalAnalytics: ProvidableCompositionLocal<Analytics> = staticCompositionLocalOf { error("Not exist") }

fun Analytics.trackAdImpression(ad: ForzaAd) = analyticsEngine.track(
    object : FirebaseEvent {
        override fun accept(tracker: FirebaseTracker) {
            // When the ad has no contextual entity, the id falls back to 0L and the name to an
            // empty string. Type and state come from ContextualEntity helpers, which receive the
            // nullable entity directly.
            tracker.trackEvent(
                key = "AdImpression",
                params = mapOf(
                    "ad_name" to ad.adName,
                    "advertiser_name" to ad.advertiserName,
                    "includes_prebid" to ad.includesPrebid,
                    "remote_locale" to "",
                    "placement" to ad.placement.trackingValue,
                    "context_entity_id" to (ad.contextualEntity?.id ?: 0L),
                    "context_entity_type" to ContextualEntity.getType(ad.contextualEntity).trackingValue,
                    "context_entity_name" to (ad.contextualEntity?.name ?: ""),
                    "context_entity_state" to ContextualEntity.getState(ad.contextualEntity).trackingValue,
                ),
            )
        }
    },
)

/**
 * The uID argument is sent as the event's referrer and may be null.
 */
fun Analytics.trackViewLoaded(currentScreen: String, uID: String?) = analyticsEngine.track(
    ViewLoadedEvent(
        currentScreen = currentScreen,
        referrer = uID,
    ),
)
