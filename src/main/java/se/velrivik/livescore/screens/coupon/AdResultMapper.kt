/*
 * Turns the outcome of an ad lookup into a one-item stream of coupon state, which the view model
 * applies with switchMap. Only an available ad with a non-empty coupon URL yields
 * GamCouponReceived; no ad and errors both yield NoCoupon.
 */
package se.velrivik.livescore.screens.coupon

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.screens.coupon.interactors.CouponAdResult
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.utils.rx.observable.just

@Suppress("RemoveExplicitTypeArguments")
internal object AdResultMapper : Function<CouponAdResult, Observable<out CouponState>> {

    override fun apply(couponAd: CouponAdResult): Observable<out CouponState> =
        when (couponAd) {
            is CouponAdResult.AdAvailable ->
                if(couponAd.ad.couponUrl.isNotEmpty()) {
                    // The explicit type argument widens the item to CouponState, so both branches
                    // return the same Observable type.
                    CouponState.GamCouponReceived(couponAd = couponAd.ad).just<CouponState>()
                } else {
                    CouponState.NoCoupon.just()
                }
            CouponAdResult.NoAd -> CouponState.NoCoupon.just()
            CouponAdResult.Error -> CouponState.NoCoupon.just()
        }
}
