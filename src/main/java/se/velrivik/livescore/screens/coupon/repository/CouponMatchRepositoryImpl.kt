/*
 * Fetches every requested match in parallel and folds them into one success or error result. Each
 * id becomes its own request on the io scheduler. Zip waits until every request has emitted, then
 * the combined array is turned into a list and wrapped as Success. A failure passes through
 * logOnError and is then replaced by an Error item, so subscribers receive it as an item rather
 * than as an error signal.
 */
package se.velrivik.livescore.screens.coupon.repository

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.model.retrofit.MatchRemote
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.api.CouponService
import se.velrivik.livescore.utils.rx.observable.logOnError

class CouponMatchRepositoryImpl(
    private val couponService: CouponService,
    private val schedulers: SchedulersFactory
) : CouponMatchRepository {

    override fun getMatchesByIds(matchIds: Set<Long>): Observable<MatchesRemoteResult> =
        Observable.zip(matchIds.map {
            couponService.getMatchById(it).subscribeOn(schedulers.io())
        }, ArrayToListMapper)
            .map(SuccessMapper)
            .logOnError()
            .onErrorReturn(ErrorMapper)

    private object SuccessMapper : Function<List<MatchRemote>, MatchesRemoteResult> {
        override fun apply(it: List<MatchRemote>) = MatchesRemoteResult.Success(
            it
        )
    }

    private object ErrorMapper : Function<Throwable, MatchesRemoteResult> {
        override fun apply(it: Throwable) = MatchesRemoteResult.Error(
            it
        )
    }

    @Suppress("UNCHECKED_CAST")
    private object ArrayToListMapper : Function<Array<Any>, List<MatchRemote>> {
        /**
         * Zip delivers one value per source, in the iteration order of matchIds; the unchecked
         * cast relies on each source emitting MatchRemote.
         */
        override fun apply(it: Array<Any>) = listOf(*it) as List<MatchRemote>
    }

}
