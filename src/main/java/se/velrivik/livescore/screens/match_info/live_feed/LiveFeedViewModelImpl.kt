/*
 * Runs a live-feed screen through relays. TV listings for the match become the screen state, and
 * ad slots are requested on each ON_RESUME from the lifecycle stream. User actions are split into
 * ad-opening and stream-opening outputs. Every subscription starts in the constructor and is added
 * to disposable, so the view only pushes lifecycle events and actions and observes the output
 * relays.
 */
package se.velrivik.livescore.screens.match_info.live_feed

import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.MatchAdProperties
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedState
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAdState
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedState
import se.velrivik.livescore.tv_listings.TvListingsInteractor

class LiveFeedViewModelImpl(
    private val adInteractor: AdInteractor,
    private val matchAdProperties: MatchAdProperties,
    private val sharedStateInteractor: MatchInfoSharedStateInteractor,
    private val tvListingsInteractor: TvListingsInteractor,
    private val matchId: Long,
    initialState: LiveFeedState
) : LiveFeedViewModel() {

    /**
     * Both slots start as NoAd, so an observer gets a value before any ad request finishes.
     * toSerialized makes emissions from different threads arrive one at a time.
     */
    private val adStateRelay = BehaviorRelay.createDefault(LiveFeedAdState(AdResult.NoAd, AdResult.NoAd)).toSerialized()
    private val stateRelay = BehaviorRelay.createDefault(initialState).toSerialized()
    private val actionsRelay = PublishRelay.create<LiveFeedAction>()
    /**
     * A BehaviorRelay keeps the last event, so the lifecycle subscription made later inside
     * subscribeForAds still sees an ON_RESUME pushed before the shared state arrived.
     */
    private val lifecycleRelay = BehaviorRelay.create<Lifecycle.Event>()
    private val openAdRelay = PublishRelay.create<ClickableAd>()
    private val openTvStreamRelay = PublishRelay.create<String>()

    /**
     * The relay fields above must stay declared before this block, because the getters used here
     * read them and would return null if the fields were not yet initialised.
     */
    init {
        subscribeForState()
        subscribeForAds()
        subscribeForAdClicks()
        subscribeForTvChannelClicks()
    }

    private fun subscribeForTvChannelClicks() {
        disposable += actions
            .ofType<LiveFeedAction.TvChannelClick>()
            .map(LiveFeedAction.TvChannelClick::streamUrl)
            .subscribe(openTvStream)
    }

    private fun subscribeForState() {
        // Each listings emission replaces the whole state with a new LiveFeedState built from it.
        disposable += tvListingsInteractor
            .getTvListingsForMatch(matchId)
            .map(::LiveFeedState)
            .subscribe(state)
    }

    private fun subscribeForAds() {
        // The shared state is taken once through flatMapObservable and reused for every later
        // resume.
        disposable += sharedStateInteractor
            .observeCurrentSharedState()
            .flatMapObservable { sharedState ->
                lifecycleStream
                    .filter { it == Lifecycle.Event.ON_RESUME }
                    .switchMap {
                        // zip pairs the nth result of each slot. When the odds-post source is a
                        // single NoAd, at most one LiveFeedState is built per resume, even if the
                        // banner source emits more.
                        Observables.zip(
                            getEventListHeaderBannerAd(sharedState),
                            getEventListOddsPostAd(sharedState)
                        ) { eventListHeaderBanner, eventListOddsPost ->
                            LiveFeedAdState(eventListHeaderBanner, eventListOddsPost)
                        }
                    }
            }
            .subscribe(adState)
    }

    private fun subscribeForAdClicks() {
        disposable += actions
            .ofType<LiveFeedAction.AdClick>()
            .map(LiveFeedAction.AdClick::ad)
            .subscribe(openAd)
    }

    /**
     * The same relays serve as inputs and outputs: the view writes to actions and lifecycleStream,
     * and reads the rest.
     */
    override val adState: Relay<LiveFeedAdState> get() = adStateRelay
    override val state: Relay<LiveFeedState> get() = stateRelay
    override val actions: Relay<LiveFeedAction> get() = actionsRelay
    override val lifecycleStream: Relay<Lifecycle.Event> get() = lifecycleRelay
    override val openAd: Relay<ClickableAd> get() = openAdRelay
    override val openTvStream: Relay<String> get() = openTvStreamRelay

    // Helpers

    private fun getEventListOddsPostAd(
        sharedState: MatchInfoSharedState
    ): Observable<AdResult> =
        if (sharedState.matchStatus == MatchStatus.AFTER) {
            // The odds-post slot is requested only when the match status is AFTER. Otherwise an
            // immediate NoAd lets the zip still emit.
            adInteractor.getAd(
                AdRequestIntent.EventListOddsPost(
                    contextualEntity = sharedState.contextualEntity,
                    matchAdProperties = matchAdProperties
                )
            )
        } else Observable.just(AdResult.NoAd)

    /**
     * The header banner is requested on every resume, whatever the match status.
     */
    private fun getEventListHeaderBannerAd(
        sharedState: MatchInfoSharedState
    ): Observable<AdResult> =
        adInteractor.getAd(
            intent = AdRequestIntent.EventListHeaderBanner(
                matchAdProperties = matchAdProperties,
                contextualEntity = sharedState.contextualEntity
            )
        )
}
