package se.velrivik.livescore.ad_system.coupons.ui

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

/**
 * The coupon analytics write their Firebase events inline: the block runs with the Firebase tracker
 * when the engine dispatches the event.
 */
internal fun AnalyticsEngine.track(block: (FirebaseTracker) -> Unit) =
    track(object : FirebaseEvent {
        override fun accept(firebaseTracker: FirebaseTracker) = block(firebaseTracker)
    })
