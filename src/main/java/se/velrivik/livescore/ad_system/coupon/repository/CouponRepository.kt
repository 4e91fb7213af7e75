/*
 * Contract for loading a coupon and then its matches as Rx streams, where each failure arrives as
 * a Left holding a typed error.
 */
package se.velrivik.livescore.ad_system.coupon.repository

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.ads.Coupon

interface CouponRepository {

    fun getCoupon(couponId: String, couponUrl: String): Observable<Either<CouponError, Coupon>>

    fun getCouponMatches(matchIds: List<Long>): Observable<Either<CouponMatchError, List<Match>>>

}
