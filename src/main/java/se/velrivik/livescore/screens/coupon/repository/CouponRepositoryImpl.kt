/*
 * Loads a coupon from the given url and wraps it as Success, or turns a failure into an Error
 * item. Although subscribeOn comes last in the chain, it still moves the request onto the io
 * scheduler, because subscribeOn acts wherever it is placed.
 */
package se.velrivik.livescore.screens.coupon.repository

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.ad_system.api.model.response.CouponResponse
import se.velrivik.livescore.screens.coupon.api.CouponService
import se.velrivik.livescore.utils.rx.observable.logOnError

class CouponRepositoryImpl(
    private val schedulers: SchedulersFactory,
    private val api: CouponService
) : CouponRepository {

    /**
     * logOnError sits ahead of onErrorReturn so it still sees the throwable; after emitting Error,
     * the stream completes.
     */
    override fun getCoupon(url: String): Observable<CouponResponseResult> = api.getCoupon(url)
        .map(SuccessMapper)
        .logOnError()
        .onErrorReturn(ErrorMapper)
        .subscribeOn(schedulers.io())

    private object SuccessMapper : Function<CouponResponse, CouponResponseResult> {
        override fun apply(it: CouponResponse) = CouponResponseResult.Success(it)
    }

    private object ErrorMapper : Function<Throwable, CouponResponseResult> {
        override fun apply(it: Throwable) = CouponResponseResult.Error(it)
    }
}
