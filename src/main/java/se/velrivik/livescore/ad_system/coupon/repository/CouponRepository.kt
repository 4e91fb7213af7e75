package se.velrivik.livescore.ad_system.coupon.repository

import arrow.core.Either as b_2
import io.reactivex.Observable as q_2
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.ads.Coupon

interface CouponRepository {

    fun getCoupon(couponId: String, couponUrl: String): q_2<b_2<CouponError, Coupon>>

    /**
     * Failures are typed as CouponMatchError, which keeps the matchIds that could not be loaded.
     */
    fun getCouponMatches(matchIds: List<Long>): q_2<b_2<CouponMatchError, List<Match>>>

}
