/*
 * Builds analytics events for the coupon screen. Each track function passes a lambda to the
 * receiver's analyticsEngine, which supplies a tracker that is called with an event name and a
 * parameter map. The coupon id comes from each record, and couponGameState derives a Pre/Live/Post
 * label that two events also report.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.datetime.Clock
import se.velrivik.livescore.ad_system.coupons.CouponMatches
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.ad_system.coupons.id

/**
 * Reading LocalAnalytics with no provider above it in the composition throws through error, so an
 * Analytics value must be provided first.
 */
val LocalAnalytics = staticCompositionLocalOf<Analytics> { error("Not exist") }

/**
 * Order matters here. Before closesAt the result is Pre even if the matches report ended. After
 * closesAt it is Post only when matchesHaveEnded, so a closed coupon with matches still running
 * gives Live.
 */
fun couponGameState(couponRecord: CouponRecord, couponMatches: CouponMatches) =
    when {
        Clock.System.now() < couponRecord.remote.coupon.closesAt -> "Pre"
        couponMatches.matchesHaveEnded -> "Post"
        else -> "Live"
    }

internal fun Analytics.trackCouponViewLoaded(couponRecord: CouponRecord, couponMatches: CouponMatches) =
    analyticsEngine.track { firebaseTracker ->
        firebaseTracker.trackEvent(
            "CouponViewLoaded",
            mapOf(
                "coupon_id" to couponRecord.id,
                "game_state" to couponGameState(couponRecord, couponMatches),
                "placed_game" to couponRecord.isSubmitted,
                "referrer" to previousScreen
            )
        )
    }

/**
 * coupon_size counts every selected prediction across all matches, so two matches with 1 and 3
 * selected indexes give 4.
 */
internal fun Analytics.trackFinishedCoupon(couponRecord: CouponRecord) =
    analyticsEngine.track { firebaseTracker ->
        firebaseTracker.trackEvent(
            "FinishedCoupon",
            mapOf(
                "coupon_id" to couponRecord.id,
                "coupon_size" to couponRecord.selectedPredictionIndexesByMatchId.values.sumOf { it.size }
            )
        )
    }

internal fun Analytics.trackPlayedCoupon(couponRecord: CouponRecord) =
    analyticsEngine.track { firebaseTracker ->
        firebaseTracker.trackEvent(
            "PlayedCoupon",
            mapOf(
                "coupon_id" to couponRecord.id,
                "coupon_size" to couponRecord.selectedPredictionIndexesByMatchId.values.sumOf { it.size }
            )
        )
    }

internal fun Analytics.trackSvenskaSpelButtonClick(couponRecord: CouponRecord, couponMatches: CouponMatches) =
    analyticsEngine.track { firebaseTracker ->
        firebaseTracker.trackEvent(
            "SvenskaSpelButtonClick",
            mapOf(
                "coupon_id" to couponRecord.id,
                "game_state" to couponGameState(couponRecord, couponMatches),
                "placed_game" to couponRecord.isSubmitted,
                "context" to "Footer button"
            )
        )
    }
