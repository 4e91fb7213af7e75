/*
 * Builds a NeedToUpdateMatches state that carries over every field of a MatchesUpdated state
 * unchanged. The view model wraps it in fromCallable and delays it, so the copy is made only when
 * that stream is subscribed.
 */
package se.velrivik.livescore.screens.coupon

import java.util.concurrent.Callable
import se.velrivik.livescore.screens.coupon.model.CouponState.BackendCouponReceived.Content.Active.MatchesUpdated
import se.velrivik.livescore.screens.coupon.model.CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches

internal class UpdatedMatchesCallable(
    private val updated: MatchesUpdated
) : Callable<NeedToUpdateMatches> {

    override fun call(): NeedToUpdateMatches =
        NeedToUpdateMatches(
            couponId = updated.couponId,
            couponAd = updated.couponAd,
            matches = updated.matches,
            couponEndTime = updated.couponEndTime,
            matchIdsToIndices = updated.matchIdsToIndices
        )
}
