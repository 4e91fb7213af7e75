/*
 * Fetches a coupon and the matches it names from two network services, and turns each reply into
 * an Either so that failures reach subscribers as values instead of ending the stream with an
 * error. Both methods run the request on the IO scheduler and map the result on the common pool.
 * Both report failures to analytics, keeping HTTP and IO exceptions apart from every other error.
 */
package se.velrivik.livescore.ad_system.coupon.repository

import arrow.core.Either
import logging.Logger
import io.reactivex.Observable
import retrofit2.HttpException
import se.velrivik.livescore.ad_system.api.CouponService
import se.velrivik.livescore.ad_system.api.model.mappers.toDomain
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.ads.Coupon
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory
import java.io.IOException

class CouponRepositoryImpl(
    private val analyticsEngine: AnalyticsEngine,
    private val schedulers: SchedulersFactory,
    private val couponService: CouponService,
    private val multiballService: MultiballService
) : CouponRepository {

    override fun getCoupon(
        url: String,
        date: String,
    ): Observable<Either<CouponError, Coupon>> {
        return couponService.getCoupon(url = url, date = date)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { it.coupon.toDomain() }
            .map<Either<CouponError, Coupon>> { coupon ->
                // A coupon needs at least two rows to be shown
                val size = coupon.rows.size
                // The row count is carried in NoCoupon, so a reply with one row gives NoCoupon(1)
                // rather than a coupon.
                if (size < 2) Either.left(CouponError.NoCoupon(size)) else Either.right(coupon)
            }
            .onErrorReturn { throwable ->
                Logger.d(throwable)
                // onErrorReturn turns the error into a Left value, so the Observable completes
                // normally. HttpException and IOException are tracked as NetworkError, and any
                // other throwable is tracked as NonFatalError with the url and date for context.
                // run discards what track returns and emits the result of its block.
                when (throwable) {
                    is HttpException, is IOException -> analyticsEngine.track(NetworkError(throwable))
                        .run { Either.left(CouponError.Network(throwable)) }

                    else -> analyticsEngine.track(
                        NonFatalError(
                            throwable,
                            "url = $url, date = $date."
                        )
                    )
                        .run { Either.left(CouponError.Unknown(throwable)) }
                }
            }
    }

    override fun getCouponMatches(matchIds: List<Long>): Observable<Either<CouponMatchError, List<Match>>> {
        // The ids go out as one comma-separated string, so [12, 34] becomes "12,34".
        return multiballService.getMatches(matchIds.joinToString(","))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map<Either<CouponMatchError, List<Match>>> {
                // The mapper needs the reply's base URL and templates along with the match data.
                Either.right(it.data.toDomain(it.urlTemplates.baseUrl, it.urlTemplates.templates))
            }
            .onErrorReturn { throwable ->
                when (throwable) {
                    is HttpException, is IOException -> analyticsEngine.track(NetworkError(throwable))
                        .run {
                            // Both error variants keep the requested ids, so a caller can tell
                            // which batch failed.
                            Either.left(
                                CouponMatchError.Network(
                                    throwable,
                                    matchIds
                                )
                            )
                        }

                    else -> analyticsEngine.track(NonFatalError(throwable, "matchIds = $matchIds"))
                        .run {
                            Either.left(
                                CouponMatchError.Unknown(
                                    throwable,
                                    matchIds
                                )
                            )
                        }
                }
            }
    }
}
