package se.velrivik.livescore.screens.coupon.coupon_card.repository

import io.reactivex.Observable

import se.velrivik.livescore.model.retrofit.MatchRemote
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.coupon_card.api.MonorailCouponService
import se.velrivik.livescore.screens.coupon.repository.MatchesRemoteResult

/**
 * The coupon card's matches (CouponCardModule builds it on the card's MonorailCouponService):
 * one request per id on io, all of them together in the set's order; any failure is one Error.
 */
class CouponMatchRepositoryImpl(
        private val couponService: MonorailCouponService,
        private val schedulers: SchedulersFactory
) : CouponMatchRepository {

    override fun getMatchesByIds(matchIds: Set<Long>): Observable<MatchesRemoteResult> =
            Observable.zip(matchIds.map { couponService.getMatchById(it).subscribeOn(schedulers.io()) }) { matches ->
                matches.map { it as MatchRemote }
            }
                    .map<MatchesRemoteResult> { MatchesRemoteResult.Success(it) }
                    .onErrorReturn { MatchesRemoteResult.Error(it) }
}
