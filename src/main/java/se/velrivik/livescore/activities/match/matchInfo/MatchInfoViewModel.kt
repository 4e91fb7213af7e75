/*
 * Drives a match information screen through Rx relays. The interactor's match info stream feeds
 * viewState, and user actions are combined with the latest state to produce new states or one-off
 * events on toMatchInfo, toMap and openAd. Two ad slots are refreshed only between lifecycle
 * events that the view pushes into lifecycleStream, and each AdInteractor's results are copied
 * into nativeOddsAdState and footerAdState. Content states are reduced into sharedStateInteractor,
 * and the ad refreshers read that shared state when they build requests. All subscriptions start
 * in the constructor and are added to disposable.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import logging.Logger
import se.velrivik.livescore.activities.match.OpenStadiumOnMapBundle
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoState.Content
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.MatchAdProperties
import se.velrivik.livescore.core.StatefulViewModel
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.screens.team_details.TeamRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher
import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher.Companion.matchInfoAdRefresher
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor
import se.velrivik.livescore.screens.match_info.core.TabSwitchTracker

class MatchInfoViewModel(
        internal val matchInfoInteractor: MatchInfoInteractor,
        private val nativeOddsAdInteractor: AdInteractor,
        private val footerAdInteractor: AdInteractor,
        internal val schedulers: SchedulersFactory,
        private val dataSettings: DataSettings,
        internal val throttleIntervalMillis: Long,
        internal val teamRepository: TeamRepository,
        private val matchAdProperties: MatchAdProperties,
        private val sharedStateInteractor: MatchInfoSharedStateInteractor,
        internal val tabSwitchTracker: TabSwitchTracker,
        initialViewState: MatchInfoState,
        initialNativeOddsAdState: AdResult,
        initialFooterAdState: AdResult
) : StatefulViewModel() {
    /**
     * Not replayed, so an action accepted before a subscriber is listening is lost. Every action
     * handler below re-subscribes per state through switchMap, so it only sees actions sent after
     * that state arrived.
     */
    override val actions: PublishRelay<MatchInfoAction> = PublishRelay.create()

    /**
     * Has no default value, but replays the last event to each new subscriber. Because of this,
     * inner streams that filter it in takeUntil first receive the current event (for example
     * ON_START), which their filters reject.
     */
    val lifecycleStream: Relay<Lifecycle.Event> = BehaviorRelay.create<Lifecycle.Event>()
    /**
     * Serialized because several streams accept into it, including results from throttleFirst
     * running on the computation scheduler. The BehaviorRelay replays the current state, so
     * subscribers registered later in init still receive it.
     */
    val viewState
            : Relay<MatchInfoState>
            = BehaviorRelay.createDefault<MatchInfoState>(initialViewState).toSerialized()

    /**
     * Holds one-shot navigation events with no replay. An event emitted while the view is not
     * subscribed is dropped.
     */
    val toMatchInfo: Relay<MatchContract> = PublishRelay.create()
    val toMap: Relay<OpenStadiumOnMapBundle> = PublishRelay.create()
    val openAd: Relay<ClickableAd> = PublishRelay.create()

    /**
     * Starts from the injected ad result so the view has a value to render before the interactor
     * emits.
     */
    val nativeOddsAdState: Relay<AdResult> = BehaviorRelay.createDefault(initialNativeOddsAdState)
    val footerAdState: Relay<AdResult> = BehaviorRelay.createDefault(initialFooterAdState)

    /**
     * Each helper adds its subscription to disposable. Handlers that read viewState get its latest
     * value no matter where they fall in this order.
     */
    init {
        subscribeForMatchInfo()
        subscribeForUpdateInterval()
        subscribeForClickTournament()
        subscribeForToggleFollowTournament()
        subscribeForMatchClick()
        subscribeForTeamClick()
        subscribeForOpenMap()
        subscribeForNativeOddsAds()
        subscribeForMatchInfoFooterAds()
        subscribeForMatchInfoSharedState()
        subscribeForAdClicks()
    }

    //region ads
    private fun subscribeForMatchInfoSharedState() {
        // The comparator passed to distinctUntilChanged suppresses consecutive mapped values it
        // judges equal. As a result, repeated Content updates reach the shared state only when
        // that comparison changes.
        disposable += viewState
                .ofType(Content::class.java)
                .map(MatchInfoViewModelContentMatch)
                .distinctUntilChanged(MatchInfoViewModelSameStatus)
                .map(MatchInfoViewModelToSharedState)
                .subscribe(MatchInfoViewModelAcceptSharedState(sharedStateInteractor))
    }

    private fun subscribeForNativeOddsAds() {
        disposable += nativeOddsAdInteractor.observeAds()
                .subscribe(nativeOddsAdState)

        // Each ON_START waits for the first Content (immediate if one is already held) and
        // switches into the refresher stream. The stream stops on ON_STOP, on a
        // StopNativeOddsRefresh action, or on the first Content accepted by MatchAfterFilter. In
        // that last case, doOnNext resets the ad before takeUntil cancels. A later ON_START starts
        // the whole sequence again.
        disposable += lifecycleStream
                .filter { it == Lifecycle.Event.ON_START }
                .switchMap {
                    viewState
                            .ofType(Content::class.java)
                            .take(1)
                            .switchMap { content ->
                                NativeOddsAdRefresherSwitch(this@MatchInfoViewModel)(content)
                            }
                            .takeUntil(Observable.merge(
                                    lifecycleStream
                                            .filter { it == Lifecycle.Event.ON_STOP },
                                    actions
                                            .ofType(MatchInfoAction.StopNativeOddsRefresh::class.java),
                                    viewState
                                            .ofType(Content::class.java)
                                            .filter { MatchAfterFilter()(it) }
                                            .take(1)
                                            .doOnNext { NativeOddsAdNoAdReset(this@MatchInfoViewModel)(it) }
                            )
                            )
                }
                .subscribe()
    }

    private fun subscribeForMatchInfoFooterAds() {
        // Mirrors every footer ad result into footerAdState.
        disposable += footerAdInteractor.observeAds().subscribe(footerAdState)

        // Both ON_START and ON_RESUME trigger a run. In the usual START then RESUME sequence,
        // switchMap disposes the first refresher stream and subscribes a second one. fromCallable
        // defers creation, so each trigger builds a new refresher. The run ends on ON_PAUSE,
        // ON_STOP or StopFooterAdRefresh.
        disposable += lifecycleStream
                .filter { it == Lifecycle.Event.ON_START || it == Lifecycle.Event.ON_RESUME }
                .switchMap {
                    Observable
                            .fromCallable { createFooterAdRefresher() }
                            .switchMap {
                                MatchInfoViewModelLifecycleStream(this@MatchInfoViewModel)(it)
                            }
                            .takeUntil(
                                    Observable.merge(
                                            lifecycleStream
                                                    .filter { it == Lifecycle.Event.ON_PAUSE || it == Lifecycle.Event.ON_STOP },
                                            actions.ofType(MatchInfoAction.StopFooterAdRefresh::class.java)
                                    )
                            )
                }
                .subscribe()
    }

    private fun subscribeForAdClicks() {
        disposable += actions
                .ofType(MatchInfoAction.AdClick::class.java)
                .map(MatchInfoViewModelAdClickAd)
                .subscribe(openAd)
    }

    /**
     * The match status is read at the moment of each refresh, not when the refresher is built.
     * Once the shared state reports AFTER, ticks are logged nowhere and send no request.
     */
    internal fun createNativeOddsAdRefresher(): MatchInfoAdRefresher = disposable.matchInfoAdRefresher(
            schedulers
    ) {
        sharedStateInteractor
                .getCurrentState()
                .let {
                    if (it.matchStatus != MatchStatus.AFTER) {
                        Logger.log("Header ad refresh event.")
                        nativeOddsAdInteractor.emitNativeOddsAdRequest(it.contextualEntity)
                    }
                }
    }

    /**
     * When tabSwitchTracker has no current tab, the tick sends nothing. Otherwise the tab's key
     * becomes the request's tabName, together with the contextual entity from the shared state.
     */
    private fun createFooterAdRefresher(): MatchInfoAdRefresher = disposable.matchInfoAdRefresher(
            schedulers,
            MatchInfoAdRefresher.Strategy.AWAITING_START,
            {
                tabSwitchTracker.currentTab?.let { currentTab ->
                    Logger.log("Footer ad refresh event.")
                    val state = sharedStateInteractor.getCurrentState()
                    footerAdInteractor.emitFooterAdRequest(
                            contextualEntity = state.contextualEntity,
                            tabName = currentTab.key
                    )
                }
            }
    )

    /**
     * Wraps the entity in a MatchInfoWebAd intent with the NativeOdds placement and this view
     * model's matchAdProperties.
     */
    private fun AdInteractor.emitNativeOddsAdRequest(
            contextualEntity: ContextualEntity
    ) {
        emitAdRequest(
                AdRequestIntent.MatchInfoWebAd(
                        contextualEntity = contextualEntity,
                        adPlacement = AdPlacement.NativeOdds,
                        matchAdProperties = matchAdProperties
                )
        )
    }

    private fun AdInteractor.emitFooterAdRequest(
            contextualEntity: ContextualEntity,
            tabName: String
    ) {
        emitAdRequest(
                AdRequestIntent.MatchInfoFooter(
                        contextualEntity = contextualEntity,
                        matchAdProperties = matchAdProperties,
                        tabName = tabName
                )
        )
    }

    //endregion

    private fun subscribeForMatchInfo() {
        // This is the main source of viewState; the action handlers below accept derived states
        // into the same relay.
        disposable += matchInfoInteractor
                .observeMatchInfo()
                .subscribe(viewState)
    }

    private fun subscribeForTeamClick() {
        // Every distinct state re-subscribes to OpenTeam actions. With a 500 ms interval, taps at
        // 0 and 300 ms yield one fetch, and a tap at 600 ms yields another. A state change resets
        // this window, and the switchMap inside cancels an unfinished fetch when a newer tap
        // passes.
        disposable += viewState
                .distinctUntilChanged()

                .switchMap {
                    actions
                            .ofType(MatchInfoAction.OpenTeam::class.java)
                            .throttleFirst(throttleIntervalMillis, TimeUnit.MILLISECONDS, schedulers.computation())
                            .switchMap { TeamClickFetcher(this)(it) }
                            .map { TeamClickStateMapper()(it) }
                }
                .subscribe(viewState)
    }

    private fun subscribeForOpenMap() {
        // Only Content states open the map. switchMap discards the stream built for the previous
        // state.
        disposable += viewState
                .ofType(Content::class.java)
                .distinctUntilChanged()
                .switchMap { OpenMapBundleStream(this)(it) }
                .subscribe(toMap)
    }

    private fun subscribeForMatchClick() {
        // Match clicks are resolved against the latest distinct Content, and the result is
        // forwarded to toMatchInfo.
        disposable += viewState
                .ofType(Content::class.java)
                .distinctUntilChanged()
                .switchMap { MatchInfoViewModelMatchClick(this)(it) }
                .subscribe(toMatchInfo)
    }

    private fun subscribeForToggleFollowTournament() {
        // currentState is passed along so the toggle acts on the state that was shown when it was
        // tapped. Once the result lands in viewState as a new distinct Content, the outer
        // switchMap re-arms and accepts another toggle.
        disposable += viewState
                .ofType(Content::class.java)
                .distinctUntilChanged()
                .switchMap { currentState ->
                    actions
                            .ofType(MatchInfoAction.ToggleFollowTournament::class.java)

                            // only the first toggle per content state is handled
                            .take(1)
                            .switchMap { ToggleFollowTournamentStream(this, currentState)(it) }
                }
                .subscribe(viewState)
    }


    /**
     * Uses the same throttling as team clicks. Each surviving OpenTournament action is mapped to a
     * state and fed back into viewState.
     */
    private fun subscribeForClickTournament() {
        disposable += viewState
                .distinctUntilChanged()
                .switchMap {
                    actions
                            .ofType(MatchInfoAction.OpenTournament::class.java)
                            .throttleFirst(throttleIntervalMillis, TimeUnit.MILLISECONDS, schedulers.computation())
                            .map(MatchInfoViewModelOpenTournament)
                }
                .subscribe(viewState)
    }

    private fun subscribeForUpdateInterval() {
        // This thread is created once and shared by every UpdateIntervalStream built below.
        val requestThread = schedulers.newThread()
        // A new interval from dataSettings restarts the inner stream. Because lifecycleStream
        // replays its last event, a change made while the screen is resumed restarts polling at
        // once with the new interval.
        disposable += dataSettings
                .observeUpdateInterval()
                .switchMap { updateInterval ->
                    lifecycleStream
                            .filter { it == Lifecycle.Event.ON_RESUME }
                            .switchMap { UpdateIntervalStream(updateInterval, requestThread, this)(it) }
                }
                .subscribe()
    }
}
