/*
 * Builds a remembered suspend handler that posts a coupon's selected predictions to the coupon's
 * submit URL and returns the redirect URL from the reply, or null on failure. The handler picks an
 * encoder by coupon type. The two private extension functions turn a map of match id to selected
 * prediction indexes into the request body for match-result or total-goals coupons. The request
 * runs on the IO dispatcher. Any exception is caught there and, outside debug builds, reported to
 * analytics and logged.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.api.BettingService
import se.velrivik.livescore.multiball.api.model.entities.CouponPostResponse
import se.velrivik.livescore.multiball.api.model.entities.CouponSelectionsMatchResult
import se.velrivik.livescore.multiball.api.model.entities.CouponSelectionsTotalGoals
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import logging.Logger
import java.io.IOException

@Composable
fun rememberSubmitCouponSelectionsHandler(): suspend (CouponRecord) -> String? {
    // These three values are read during composition and captured by the remembered lambda below.
    val bettingService = LocalBettingService.current
    val buildInfo = LocalBuildInfo.current
    val analyticsEngine = LocalAnalyticsEngine.current

    // With no keys, the lambda is created once and keeps the values read on first composition, so
    // later changes to these locals do not reach it.
    return remember<suspend (CouponRecord) -> String?> {
        { couponRecord ->
            val response = withContext(Dispatchers.IO) {
                // This stays null unless a request completes, so any exception below ends in a
                // null result.
                var couponSelectionsHandleResponse: CouponPostResponse? = null

                try {
                    // Both encoders run inside the try. An unknown type or an out-of-range
                    // prediction index throws IllegalStateException, which is caught and tracked
                    // as a non-fatal error.
                    couponSelectionsHandleResponse = when (couponRecord.remote.coupon.type) {
                        // The Rx result is bridged to a Flow, and first() suspends until its first
                        // emission. A stream that completes empty throws, which also lands in the
                        // catch.
                        Coupon.Type.MACH_RESULT -> bettingService
                            .postCouponSelections(
                                url = couponRecord.remote.submitUrl,
                                selections = couponRecord.selectedPredictionIndexesByMatchId.toCouponSelectionsMatchResult()
                            )
                            .toObservable()
                            .asFlow()
                            .first()

                        Coupon.Type.TOTAL_GOALS -> bettingService
                            .postCouponSelections(
                                url = couponRecord.remote.submitUrl,
                                selections = couponRecord.selectedPredictionIndexesByMatchId.toCouponSelectionsTotalGoals()
                            )
                            .toObservable()
                            .asFlow()
                            .first()

                        else -> throw IllegalStateException("Invalid coupon type.")
                    }
                } catch (t: Exception) {
                    // Debug builds skip both tracking and logging.
                    if (!buildInfo.isDebug) {
                        // HTTP errors are tracked as network errors and IO errors are not tracked.
                        // Everything else is tracked as non-fatal.
                        when (t) {
                            is HttpException -> analyticsEngine.track(NetworkError(t))
                            is IOException -> Unit
                            else -> analyticsEngine.track(NonFatalError(t))
                        }

                        // Every caught exception is logged here, including untracked IO errors.
                        Logger.logE(t)
                    }
                }

                couponSelectionsHandleResponse
            }

            // This is null whenever the request failed.
            response?.redirectUrl
        }
    }
}

/**
 * Each match id becomes one selection, with outcomes in the set's iteration order. For example,
 * {42 to {0, 2}} gives match 42 with HOME_WIN then AWAY_WIN. An empty map gives no selections, and
 * any index outside 0..2 throws.
 */
private fun Map<Long, Set<Int>>.toCouponSelectionsMatchResult()
    : CouponSelectionsMatchResult {
    return CouponSelectionsMatchResult(
        selections = map { (matchId, selectedPredictions) ->
            CouponSelectionsMatchResult.Selection(
                matchId = matchId,
                outcomes = selectedPredictions.map { prediction ->
                    when (prediction) {
                        0 -> CouponSelectionsMatchResult.Outcome.HOME_WIN
                        1 -> CouponSelectionsMatchResult.Outcome.DRAW
                        2 -> CouponSelectionsMatchResult.Outcome.AWAY_WIN
                        else -> throw IllegalStateException("Invalid outcome.")
                    }
                }
            )
        }
    )
}

/**
 * This has the same shape as the match-result encoder but accepts indexes 0 to 7, where 7 maps to
 * seven or more goals. For example, {7 to {1, 7}} gives match 7 with GOALS_1 then GOALS_7_PLUS.
 */
private fun Map<Long, Set<Int>>.toCouponSelectionsTotalGoals()
    : CouponSelectionsTotalGoals {
    return CouponSelectionsTotalGoals(
        selections = map { (matchId, selectedPredictions) ->
            CouponSelectionsTotalGoals.Selection(
                matchId = matchId,
                outcomes = selectedPredictions.map { prediction ->
                    when (prediction) {
                        0 -> CouponSelectionsTotalGoals.Outcome.GOALS_0
                        1 -> CouponSelectionsTotalGoals.Outcome.GOALS_1
                        2 -> CouponSelectionsTotalGoals.Outcome.GOALS_2
                        3 -> CouponSelectionsTotalGoals.Outcome.GOALS_3
                        4 -> CouponSelectionsTotalGoals.Outcome.GOALS_4
                        5 -> CouponSelectionsTotalGoals.Outcome.GOALS_5
                        6 -> CouponSelectionsTotalGoals.Outcome.GOALS_6
                        7 -> CouponSelectionsTotalGoals.Outcome.GOALS_7_PLUS
                        else -> throw IllegalStateException("Invalid outcome.")
                    }
                }
            )
        }
    )
}
