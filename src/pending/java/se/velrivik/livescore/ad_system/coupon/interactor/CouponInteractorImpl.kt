/*
 * Turns date-keyed refresh requests into a stream of coupon results. For each date it first
 * resolves an ad for a coupon intent. A coupon-match-list ad then loads its coupon by URL and
 * date, and the coupon's rows then load their matches. Chained switchMaps drop older work in
 * flight whenever a newer refresh or ad result arrives. The two relays are the only shared state:
 * one carries refresh requests, the other re-runs the match load for the current coupon.
 * Either.Left results and match-load exceptions are turned into CouponResult values.
 */
package se.velrivik.livescore.ad_system.coupon.interactor

import arrow.core.Either
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.b_2
import logging.Logger
import io.reactivex.Observable
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.coupon.repository.CouponRepository
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.ads.Coupon
import se.velrivik.livescore.utils.kotlin.exhaustive
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class CouponInteractorImpl(
    private val adRepository: AdRepository,
    private val couponRepository: CouponRepository,
    private val adRequestFactory: AdRequestFactory
) : CouponInteractor {

    /**
     * Fed by emitCouponRefreshRequest; in observeCouponResultUpdates each request restarts the
     * whole ad-to-coupon chain for its date.
     */
    private val couponRefreshRelay = b_2.e<CouponRefreshRequest>()

    /**
     * Fed by emitMatchesRequest; a request's contents are never read, it only re-runs
     * getCouponMatches for the coupon already loaded, and only requests accepted while getCoupon's
     * chain is subscribed are seen.
     */
    private val couponMatchesRelay = PublishRelay.create<CouponMatchesRequest>()

    private fun createCouponMatchError(error: Throwable, matchIds: List<Long>, ad: ForzaAd.CouponMatchListAd, coupon: Coupon) =
        CouponResult.Success.WithoutMatches(ad, coupon, error, matchIds)

    // Keeps at most two matches that kick off on the coupon's end date.
    private fun filterMatchesOfThisDay(
        matchIdsWithIndexes: List<Pair<Long, Int>>,
        matches: List<Match>,
        coupon: Coupon
    ) =
        matchIdsWithIndexes
            .map { (id, index) -> matches.first { it.id == id } to index }
            .filter { (match, _) ->
                val matchDay = LocalDate.ofEpochDay(TimeUnit.MILLISECONDS.toDays(match.kickoffAtInMs))
                // The kickoff is turned into whole days since the epoch, so 90,000,000 ms becomes
                // day 1, and that day is compared with the coupon end date's local date.
                val couponDay = coupon.endDate.toLocalDate()
                ChronoUnit.DAYS.between(matchDay, couponDay) == 0L
            }.take(2)

    /**
     * On success the first match result is emitted, then every later matches request reloads the
     * matches; a new coupon emission cancels the previous inner chain.
     */
    internal fun getCoupon(ad: ForzaAd.CouponMatchListAd, date: String): Observable<CouponResult> {
        return couponRepository.getCoupon(ad.multiballCouponURL, date)
            .switchMap {
                when (it) {
                    is Either.Right -> {
                        val coupon = it.b
                        getCouponMatches(ad, coupon)
                            .switchMap { firstResult ->
                                couponMatchesRelay
                                    .switchMap {
                                        Logger.debug("CouponMatchesRequest. Date = $date.")
                                        getCouponMatches(ad, coupon)
                                    }
                                    .startWith(firstResult)
                            }
                    }
                    is Either.Left -> {
                        val error = it.a
                        Logger.error("GetCouponError. Date = $date. Error = $error.")
                        // The Left carries a wrapper, so only its inner error reaches the result.
                        Observable.just(CouponResult.Error.Coupon(error.error))
                    }
                }
            }
    }

    internal fun getCouponMatches(ad: ForzaAd.CouponMatchListAd, coupon: Coupon): Observable<CouponResult> {
        // Rows are sorted by index, so indexes 2, 0, 1 give ids in the order 0, 1, 2, and that
        // order is kept through the filter.
        val matchIdsWithIndexes = coupon.rows.sortedBy { it.index }.map { it.matchId to it.index }
        val matchIds = matchIdsWithIndexes.map { it.first }

        // first() throws if an id is missing from the loaded matches; inside map that becomes a
        // stream error, which onErrorReturn turns into WithoutMatches carrying every id, so the
        // stream never fails here.
        return couponRepository
            .getCouponMatches(matchIds)
            .map<CouponResult> {
                when (it) {
                    is Either.Right -> CouponResult.Success.WithMatches(ad, coupon, filterMatchesOfThisDay(matchIdsWithIndexes, it.b, coupon))
                    is Either.Left -> {
                        val error = it.a
                        // Uses the match ids reported by the failure, not the full list from the
                        // coupon.
                        createCouponMatchError(error.error, error.matchIds, ad, coupon)
                    }
                }
            }
            .onErrorReturn { createCouponMatchError(it, matchIds, ad, coupon) }
    }

    /**
     * A new ad result switches away from any coupon chain still running for the previous ad.
     */
    private fun getCouponWithMatches(date: String): Observable<CouponResult> {
        return adRepository.getAd(adRequestFactory.getAdRequest(AdRequestIntent.Coupon(date)))
            .switchMap { adResult ->
                Logger.debug("AdResult. Date = $date. AdResult = $adResult.")
                when (adResult) {
                    is AdResult.NoAd -> Observable.just(CouponResult.NoAd)
                    is AdResult.Success -> {
                        val ad = adResult.ad
                        // Any other ad type counts as an unknown error that wraps the ad.
                        if (ad is ForzaAd.CouponMatchListAd) {
                            getCoupon(ad, date)
                        } else {
                            Observable.just(CouponResult.Error.Unknown(InappropriateAdType(ad)))
                        }.exhaustive
                    }
                    is AdResult.Error -> Observable.just(CouponResult.Error.Ad(adResult.error))
                }.exhaustive
            }
    }

    override fun emitCouponRefreshRequest(request: CouponRefreshRequest) = couponRefreshRelay.accept(request)

    override fun emitMatchesRequest(request: CouponMatchesRequest) = couponMatchesRelay.accept(request)

    /**
     * Nothing is emitted until a refresh request arrives, and each newer date replaces the chain
     * for the previous date.
     */
    override fun observeCouponResultUpdates(): Observable<CouponResult> = couponRefreshRelay
        .switchMap { (date) ->
            Logger.debug("CouponRefreshRequest. Date = $date.")
            getCouponWithMatches(date)
        }
        .doOnNext { couponResult ->
            when (couponResult) {
                // Logging only; every result passes through unchanged.
                CouponResult.NoAd -> {
                    Logger.debug("CouponResult.NoAd.")
                }
                is CouponResult.Success -> {
                    Logger.debug("CouponResult.Success: ${couponResult::class.java}.")
                }
                is CouponResult.Error -> {
                    Logger.error("CouponResult.Error: ${couponResult}.")
                }
            }.exhaustive
        }
}
