/*
 * Loads the coupon that an ad points to for a fixed date, then maps the repository result to a
 * coupon card state. The repository stream is observed on the common pool. switchMap turns each
 * result into a single-item state stream.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState
import se.velrivik.livescore.screens.coupon.coupon_card.repository.CouponRepository
import se.velrivik.livescore.screens.coupon.coupon_card.repository.CouponResponseResult
import se.velrivik.livescore.utils.kotlin.exhaustive
import io.reactivex.Observable.just

class CouponInteractorImpl(
        private val couponRepository: CouponRepository,
        private val date: String,
        private val schedulers: SchedulersFactory
) : CouponInteractor {

    override fun getCoupon(couponAd: ForzaAd.CouponAd): Observable<CouponState> {
        // The date comes from the constructor, so every call on this instance queries the same
        // date.
        return couponRepository.getCoupon(couponAd.couponUrl, date)
                .observeOn(schedulers.commonPool())
                .switchMap { result ->
                    when (result) {
                        is CouponResponseResult.Success -> {
                            val coupon = result.couponResponse.coupon
                            when {
                                // A coupon with fewer than two rows, including an empty one,
                                // yields NoCoupon instead of a card.
                                coupon.rows.size >= 2 -> {
                                    // Maps match id to row index; when two rows share a match id,
                                    // the later row's index wins.
                                    val rowsWithIndex = coupon.rows.associate { row -> row.matchId to row.index }
                                    CouponState.BackendCouponReceived.Initial(coupon.id, couponAd, coupon.endDate, rowsWithIndex).let(::just)
                                }
                                else -> just(CouponState.NoCoupon)
                            }
                        }
                        is CouponResponseResult.Error -> just(CouponState.Error)
                    }.exhaustive
                }
    }
}
