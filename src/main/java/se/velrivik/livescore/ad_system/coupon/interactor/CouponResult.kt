/*
 * Models each outcome of showing a coupon ad: a success with or without its matches, a failure at
 * the ad or coupon stage, an unknown failure, or no ad.
 */
package se.velrivik.livescore.ad_system.coupon.interactor

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.ads.Coupon

sealed class CouponResult {

    /**
     * Both successes expose the ad and the coupon, so callers can read them without first matching
     * on the subclass.
     */
    sealed class Success : CouponResult() {
        abstract val coupon: Coupon
        abstract val forzaAd: ForzaAd.CouponMatchListAd

        data class WithMatches(
            override val forzaAd: ForzaAd.CouponMatchListAd,
            override val coupon: Coupon,
            val matchesWithIndex: List<Pair<Match, Int>>
        ) : Success()

        /**
         * The coupon loaded but its matches did not; keeps that failure and the match ids that
         * were asked for.
         */
        data class WithoutMatches(
            override val forzaAd: ForzaAd.CouponMatchListAd,
            override val coupon: Coupon,
            val error: Throwable,
            val matchIds: List<Long>
        ) : Success()
    }

    sealed class Error : CouponResult() {
        abstract val error: Throwable

        data class Ad(
            override val error: Throwable
        ) : Error()

        data class Coupon(
            override val error: Throwable
        ) : Error()

        data class Unknown(
            override val error: Throwable
        ) : Error()

    }

    /**
     * A singleton with no payload, for when there is no ad at all.
     */
    object NoAd : CouponResult()

}
