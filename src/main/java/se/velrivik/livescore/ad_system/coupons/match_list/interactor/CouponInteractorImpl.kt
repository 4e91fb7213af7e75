/*
 * Two relays feed one stream. A refresh request starts a new chain, and switchMap drops the chain
 * started by the previous request. Inside that chain, the stored coupon records and the matches
 * requests are combined. Each combined emission runs getCouponResult in a coroutine, and switchMap
 * cancels a run that is still fetching when newer records or a newer matches request arrive. No
 * result is emitted until at least one refresh request has been accepted.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.interactor

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxObservable
import org.threeten.bp.LocalDate
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.ad_system.coupons.CouponsService
import se.velrivik.livescore.ad_system.coupons.areSelectedPredictionsComplete
import se.velrivik.livescore.ad_system.coupons.idAsLong
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.time.TimeProvider

/**
 * The match list's coupon for a date: of the stored coupons, the one closing first that has matches
 * kicking off on that date, with its matches fetched through the coupons service. An ad-free user
 * gets NoCoupon without any load. A refresh request with isRefresh fetches the coupons anew; a
 * matches request fetches the matches again; a changed coupon record gives a new result.
 */
internal class CouponInteractorImpl(
    private val couponsService: CouponsService,
    private val timeProvider: TimeProvider,
    private val subscriptionInteractor: SubscriptionInteractor,
) : CouponInteractor {

    /**
     * The BehaviorRelay replays the latest request to every new subscriber, so a screen that
     * subscribes after emitting its request still gets a result.
     */
    private val couponRefreshRelay = BehaviorRelay.create<CouponRefreshRequest>()

    /**
     * This relay keeps no value. Its only job is to retrigger the chain; the startWith below
     * supplies a first value so that combineLatest can emit before any matches request arrives.
     */
    private val couponMatchesRelay = PublishRelay.create<CouponMatchesRequest>()

    override fun emitCouponRefreshRequest(request: CouponRefreshRequest) = couponRefreshRelay.accept(request)

    override fun emitMatchesRequest(request: CouponMatchesRequest) = couponMatchesRelay.accept(request)

    /**
     * The ad-free check is read once per refresh request, so a change of subscription shows only
     * with the next request.
     */
    override fun observeCouponResultUpdates(): Observable<CouponResult> =
        couponRefreshRelay.switchMap { request ->
            if (subscriptionInteractor.isAdFree()) {
                Observable.just(CouponResult.NoCoupon)
            } else {
                // The request's date is parsed as an ISO local date such as 2024-05-18. A
                // malformed date makes LocalDate.parse throw inside rxObservable, and the stream
                // ends with that error.
                Observables.combineLatest(
                    observeCouponRecords(request.isRefresh),
                    couponMatchesRelay.startWith(CouponMatchesRequest),
                ).switchMap { (couponRecords, _) ->
                    rxObservable { send(getCouponResult(couponRecords, LocalDate.parse(request.date))) }
                }
            }
        }

    override fun setCouponNotificationsEnabled(couponId: String, areNotificationsEnabled: Boolean) =
        couponsService.setCouponNotificationsEnabled(couponId, areNotificationsEnabled)

    /**
     * combine over an empty collection emits nothing, which is why an empty map gets
     * flowOf(emptyList()). distinctUntilChanged keeps an equal list of records from fetching the
     * matches again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeCouponRecords(refresh: Boolean): Observable<List<CouponRecord>> =
        couponsService.getCouponRecordFlowByCouponId(refresh)
            .flatMapLatest { couponRecordFlows ->
                if (couponRecordFlows.isEmpty()) {
                    flowOf(emptyList())
                } else {
                    combine(couponRecordFlows.values) { couponRecords: Array<CouponRecord?> -> couponRecords.filterNotNull() }
                }
            }
            .distinctUntilChanged()
            .asObservable()

    /**
     * Coupons are tried in order of closesAt, earliest first, and the first one with a match on
     * the date wins. For example, if B closes before A but only A has Saturday matches, Saturday
     * gives A. A failed fetch skips only that coupon.
     */
    private suspend fun getCouponResult(couponRecords: List<CouponRecord>, date: LocalDate): CouponResult {
        couponRecords.sortedBy { it.remote.coupon.closesAt }.forEach { couponRecord ->
            val couponMatches = couponsService.fetchCouponMatches(couponRecord).getOrNull() ?: return@forEach
            // Each kickoff is turned into a date through timeProvider, and that date is compared
            // with the requested date.
            val matchesForDate = couponMatches.matchesOrdered.filter { (match) ->
                timeProvider.dateTime(match.kickoffAtInMs).toLocalDate() == date
            }
            if (matchesForDate.isNotEmpty()) {
                return CouponResult.Success(
                    couponRecord = couponRecord,
                    couponMatches = couponMatches,
                    idAsLong = couponRecord.idAsLong(),
                    matchesForDate = matchesForDate,
                    areSelectedPredictionsComplete = couponRecord.areSelectedPredictionsComplete,
                )
            }
        }
        // This is also the result for an empty list, or when every fetch failed.
        return CouponResult.NoCoupon
    }
}
