/*
 * Derives a coupon's phase from its end date and match statuses, and splits a time span into whole
 * hours and leftover minutes.
 */
package se.velrivik.livescore.ad_system.util

import kotlin.Pair
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.ad_system.coupon.interactor.CouponResult
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.ads.CouponGameState

internal fun CouponResult.getCouponGameState(): CouponGameState? =
    (this as? CouponResult.Success.WithMatches)?.let {
        when {
            LocalDateTime.now().isBefore(it.coupon.endDate) -> CouponGameState.PRE
            else -> it.matchesWithIndex.all { mwi -> mwi.first.status == MatchStatus.AFTER }
                .let { allFinished -> if (allFinished) CouponGameState.POST else CouponGameState.LIVE }
        }
    }

internal fun LocalDateTime.hoursAndMinutesUntil(endTime: LocalDateTime): Pair<Long, Long> {
    val hours = until(endTime, ChronoUnit.HOURS)
    // From 10:00 to 12:45 this gives 2 hours, then 12:00 to 12:45 leaves 45 minutes.
    val minutes = plus(hours, ChronoUnit.HOURS).until(endTime, ChronoUnit.MINUTES)
    return hours to minutes
}
