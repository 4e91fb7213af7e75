/*
 * Drives the coupon screen as a state machine held in one relay: each private chain subscribes to
 * state, reacts to one family of states and writes new states back. The flow runs from Init
 * through an ad lookup and a coupon fetch to an Initial backend coupon. It then loops between
 * fetching match updates and waiting updateInterval seconds. Lifecycle and fullscreen actions
 * arriving on actions switch that loop between Active and Idle while keeping the coupon's data.
 */
package se.velrivik.livescore.screens.coupon

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.core.StatefulViewModel
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.interactors.CouponAdManagerInteractor
import se.velrivik.livescore.screens.coupon.interactors.CouponInteractor
import se.velrivik.livescore.screens.coupon.interactors.CouponMatchInteractor
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.utils.rx.observable.just

class CouponViewModel(
    initialState: CouponState,
    private val couponAdManagerInteractor: CouponAdManagerInteractor,
    private val couponInteractor: CouponInteractor,
    private val couponMatchInteractor: CouponMatchInteractor,
    private val matchListDayOffset: Int,
    private val schedulers: SchedulersFactory,
    private val updateInterval: Long
) : StatefulViewModel() {

    /**
     * A BehaviorRelay replays the latest state to each new subscriber. It is serialized because
     * chains write to it from different threads, such as the computation scheduler used by the
     * update loop.
     */
    val state: Relay<CouponState> = BehaviorRelay.createDefault(initialState).toSerialized()
    override val actions: PublishRelay<CouponAction> = PublishRelay.create()

    /**
     * Each call adds its subscription to disposable. Because the relay replays, each chain sees
     * the state that is current when it subscribes.
     */
    init {
        getCouponAd()
        subscribeForCouponAd()
        subscribeForBackendCoupon()
        subscribeForUpdates()
    }

    /**
     * Only an OpenFullscreen whose day offset equals this model's matchListDayOffset switches to
     * fullscreen, so models for other days ignore it.
     */
    private fun checkForClicks(active: CouponState.BackendCouponReceived.Content.Active): Observable<CouponState.BackendCouponReceived.Content.Idle.Fullscreen> =
        actions
            .ofType(CouponAction.OpenFullscreen::class.java)
            .filter { it.matchListDayOffset == matchListDayOffset }
            .switchMap { openFullscreen(active) }

    private fun checkForLifecyclePause(active: CouponState.BackendCouponReceived.Content.Active): Observable<CouponState.BackendCouponReceived.Content.Idle.Default> =
        actions
            .ofType(CouponAction.LifecyclePause::class.java)
            .switchMap { pauseFetching(active) }

    /**
     * Resume is watched only while idle. The NeedToUpdateMatches it emits restarts the fetch loop
     * in subscribeForUpdates.
     */
    private fun checkForLifecycleResume(idle: CouponState.BackendCouponReceived.Content.Idle): Observable<CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches> =
        actions
            .ofType(CouponAction.LifecycleResume::class.java)
            .switchMap { startFetching(idle) }

    private fun getCouponAd() {
        // distinctUntilChanged skips an equal Init emitted twice in a row, and switchMap drops an
        // ad request still in flight when a new Init arrives.
        disposable += state
            .ofType(CouponState.Init::class.java)
            .distinctUntilChanged()
            .switchMap { couponAdManagerInteractor.getAd().switchMap(AdResultMapper) }
            .subscribe(state)
    }

    private fun openFullscreen(active: CouponState.BackendCouponReceived.Content.Active): Observable<CouponState.BackendCouponReceived.Content.Idle.Fullscreen> =
        CouponState.BackendCouponReceived.Content.Idle.Fullscreen(
            couponId = active.couponId,
            couponAd = active.couponAd,
            matches = active.matches,
            couponEndTime = active.couponEndTime,
            matchIdsToIndices = active.matchIdsToIndices
        ).just()


    private fun pauseFetching(active: CouponState.BackendCouponReceived.Content.Active): Observable<CouponState.BackendCouponReceived.Content.Idle.Default> =
        CouponState.BackendCouponReceived.Content.Idle.Default(
            couponId = active.couponId,
            couponAd = active.couponAd,
            matches = active.matches,
            couponEndTime = active.couponEndTime,
            matchIdsToIndices = active.matchIdsToIndices
        ).just()

    /**
     * Accepts any Content but is reached only from the idle branch. It keeps the coupon and its
     * matches, so the next fetch starts from them.
     */
    private fun startFetching(content: CouponState.BackendCouponReceived.Content): Observable<CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches> =
        CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches(
            couponId = content.couponId,
            couponAd = content.couponAd,
            matches = content.matches,
            couponEndTime = content.couponEndTime,
            matchIdsToIndices = content.matchIdsToIndices
        ).just()


    private fun subscribeForBackendCoupon() {
        // An Initial backend coupon starts the first match update; later updates come from
        // subscribeForUpdates.
        disposable += state
            .ofType(CouponState.BackendCouponReceived.Initial::class.java)
            .distinctUntilChanged()
            .switchMap { couponMatchInteractor.updateMatches(it) }
            .subscribe(state)
    }

    private fun subscribeForCouponAd() {
        disposable += state
            .ofType(CouponState.GamCouponReceived::class.java)
            .distinctUntilChanged()
            .switchMap {
                with(it) {
                    // The URL is checked again here, so a GamCouponReceived with an empty URL that
                    // reaches state by any path still ends in NoCoupon.
                    if(couponAd.couponUrl.isNotEmpty()) {
                        couponInteractor.getCoupon(couponAd)
                    } else {
                        CouponState.NoCoupon.just()
                    }
                }
            }
            .subscribe(state)
    }


    private fun subscribeForUpdates() {
        disposable += state
            .ofType(CouponState.BackendCouponReceived.Content::class.java)
            .observeOn(schedulers.computation())
            .distinctUntilChanged()
            .switchMap {
                // switchMap disposes the inner stream of the previous state, so listeners and
                // pending delays built for an old state stop once a new state arrives.
                when (it) {
                    is CouponState.BackendCouponReceived.Content.Idle ->
                        checkForLifecycleResume(it)
                    is CouponState.BackendCouponReceived.Content.Active -> {
                        val clicks = checkForClicks(it)
                        val lifecycle = checkForLifecyclePause(it)
                        val fetching = when (it) {
                            is CouponState.BackendCouponReceived.Content.Active.MatchesUpdated -> waitBeforeNextUpdate(it)
                            is CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches -> couponMatchInteractor.updateMatches(it)
                        }
                        // The three streams race: whichever emits first changes state, and the
                        // switchMap above cancels the others. For example, with updateInterval 30,
                        // a pause 10 seconds after MatchesUpdated emits Idle.Default, and the
                        // delayed NeedToUpdateMatches never arrives.
                        Observable.merge(clicks, lifecycle, fetching)
                    }
                }
            }
            .subscribe(state)
    }


    // Emits the next update request after updateInterval seconds.
    private fun waitBeforeNextUpdate(updated: CouponState.BackendCouponReceived.Content.Active.MatchesUpdated): Observable<CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches> =
        Observable.fromCallable(UpdatedMatchesCallable(updated))
            .delay(updateInterval, TimeUnit.SECONDS, schedulers.computation())

}
