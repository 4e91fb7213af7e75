/*
 * Drives a coupon card through a state machine held in one relay: each subscription watches one
 * family of states, does the work for it and pushes the next state back into the same relay. Init
 * leads to an ad request, GamCouponReceived to a backend coupon request, and
 * BackendCouponReceived.Initial to a first match update. Content states then loop between updating
 * and waiting while Active, and react to fullscreen, pause and resume actions. Because every chain
 * uses switchMap on a filtered stream, a newer state of the same family cancels the work started
 * for the older one.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.core.StatefulViewModel
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponAdInteractor
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponAdResult
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponInteractor
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponMatchInteractor
import se.velrivik.livescore.screens.coupon.CouponAction
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState
import io.reactivex.Observable.just

class CouponViewModel(
    initialState: CouponState,
    private val couponAdInteractor: CouponAdInteractor,
    private val couponInteractor: CouponInteractor,
    private val couponMatchInteractor: CouponMatchInteractor,
    private val matchListDayOffset: Int,
    private val schedulers: SchedulersFactory,
    private val updateInterval: Long
) : StatefulViewModel() {

    /**
     * Serialized because several chains, one of them on the common pool, emit into it at once; the
     * BehaviorRelay replays the latest state, so each subscription made in init still sees a state
     * emitted before it subscribed, unless that state was already replaced.
     */
    val state: Relay<CouponState> = BehaviorRelay.createDefault(initialState).toSerialized()

    override val actions: PublishRelay<CouponAction> = PublishRelay.create<CouponAction>()

    init {
        getCouponAd()
        subscribeForCouponAd()
        subscribeForBackendCoupon()
        subscribeForUpdates()
    }

    /**
     * Only OpenFullscreen actions carrying this card's day offset count; with matchListDayOffset
     * 0, an action with offset 1 is ignored.
     */
    private fun checkForClicks(currentState: CouponState.BackendCouponReceived.Content.Active) =
        actions.ofType(CouponAction.OpenFullscreen::class.java)
            .filter { it.matchListDayOffset == matchListDayOffset }
            .switchMap {
                currentState.openFullscreen()
            }

    private fun checkForLifecyclePause(currentState: CouponState.BackendCouponReceived.Content.Active) =
        actions.ofType(CouponAction.LifecyclePause::class.java)
            .switchMap {
                currentState.pauseFetching()
            }

    private fun checkForLifecycleResume(currentState: CouponState.BackendCouponReceived.Content.Idle) =
        actions.ofType(CouponAction.LifecycleResume::class.java)
            .switchMap {
                currentState.startFetching()
            }

    private fun getCouponAd() {
        // distinctUntilChanged keeps an equal Init from restarting the ad request.
        disposable += state.ofType(CouponState.Init::class.java)
            .distinctUntilChanged()
            .switchMap {
                couponAdInteractor.getAd().switchMap { couponAd ->
                    when (couponAd) {
                        is CouponAdResult.AdAvailable -> {
                            // An ad with an empty couponUrl is handled as no ad.
                            if (couponAd.ad.couponUrl.isNotEmpty())
                                just(CouponState.GamCouponReceived(couponAd.ad))
                            else
                                just(CouponState.NoCoupon)
                        }
                        // NoAd and Error both end in NoCoupon, which no subscription here acts on
                        // further.
                        CouponAdResult.NoAd -> just(CouponState.NoCoupon)
                        CouponAdResult.Error -> just(CouponState.NoCoupon)
                    }
                }
            }
            .subscribe(state)
    }

    /**
     * Idle.Fullscreen keeps all coupon data but stops the update loop, since Idle states only
     * react to LifecycleResume.
     */
    private fun CouponState.BackendCouponReceived.Content.Active.openFullscreen() =
        just(
            CouponState.BackendCouponReceived.Content.Idle.Fullscreen(
                couponId,
                couponAd,
                matches,
                couponEndTime,
                matchIdsToIndices
            )
        )

    /**
     * Pausing keeps the loaded data in Idle.Default so resuming can continue from it.
     */
    private fun CouponState.BackendCouponReceived.Content.Active.pauseFetching() =
        just(
            CouponState.BackendCouponReceived.Content.Idle.Default(
                couponId,
                couponAd,
                matches,
                couponEndTime,
                matchIdsToIndices
            )
        )

    /**
     * Declared on Content so any Idle state can use it; NeedToUpdateMatches makes the next update
     * start at once instead of after a delay.
     */
    private fun CouponState.BackendCouponReceived.Content.startFetching() =
        just(
            CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches(
                couponId,
                couponAd,
                matches,
                couponEndTime,
                matchIdsToIndices
            )
        )

    private fun subscribeForBackendCoupon() {
        // The first match update for a newly received backend coupon.
        disposable += state.ofType(CouponState.BackendCouponReceived.Initial::class.java)
            .distinctUntilChanged()
            .switchMap { currentState ->
                couponMatchInteractor.updateMatches(currentState)
            }
            .subscribe(state)
    }

    private fun subscribeForCouponAd() {
        disposable += state.ofType(CouponState.GamCouponReceived::class.java)
            .distinctUntilChanged()
            .switchMap { gamCoupon ->
                val couponAd = gamCoupon.couponAd
                // An empty couponUrl yields NoCoupon without requesting the coupon.
                if (couponAd.couponUrl.isNotEmpty())
                    couponInteractor.getCoupon(couponAd)
                else
                    just(CouponState.NoCoupon)
            }
            .subscribe(state)
    }

    private fun subscribeForUpdates() {
        // Content states, and the actions merged for them, are handled on the common pool
        // scheduler.
        disposable += state.ofType(CouponState.BackendCouponReceived.Content::class.java)
            .observeOn(schedulers.commonPool())
            .distinctUntilChanged()
            .switchMap { currentState ->
                when (currentState) {
                    is CouponState.BackendCouponReceived.Content.Active -> {
                        // While Active, a click or pause may replace the state at any moment; once
                        // it is pushed, switchMap disposes the pending update or delay.
                        Observable.merge(
                            checkForClicks(currentState),
                            checkForLifecyclePause(currentState),
                            when (currentState) {
                                is CouponState.BackendCouponReceived.Content.Active.MatchesUpdated -> {
                                    // Closes the loop NeedToUpdateMatches, then update, then
                                    // MatchesUpdated, then wait, then NeedToUpdateMatches again.
                                    waitBeforeNextUpdate(currentState)
                                }
                                is CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches -> {
                                    couponMatchInteractor.updateMatches(currentState)
                                }
                            }
                        )
                    }
                    is CouponState.BackendCouponReceived.Content.Idle -> {
                        // Idle only waits for resume; fetching stays off until then.
                        checkForLifecycleResume(currentState)
                    }
                }
            }
            .subscribe(state)
    }

    /**
     * The state is built when subscribed and emitted after updateInterval seconds, so with 30 the
     * next update starts 30 seconds after MatchesUpdated; switching to a new state before then
     * drops it.
     */
    private fun waitBeforeNextUpdate(updated: CouponState.BackendCouponReceived.Content.Active.MatchesUpdated) =
        Observable.fromCallable {
            CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches(
                updated.couponId,
                updated.couponAd,
                updated.matches,
                updated.couponEndTime,
                updated.matchIdsToIndices
            )
        }
            .delay(updateInterval, TimeUnit.SECONDS, schedulers.commonPool())
}
