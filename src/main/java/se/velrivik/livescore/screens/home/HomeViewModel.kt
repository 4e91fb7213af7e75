/*
 * Drives the home screen by turning user actions and lifecycle events into navigation events, ad
 * tracking events and match requests. Click handlers switchMap from a Content state onto the
 * actions relay, so they only react once a Content state has been emitted. Match results from the
 * interactor are mapped into states and pushed into state. An Init state switches to a progress
 * state and starts polling for matches while the lifecycle is resumed. Each subscription is added
 * to disposable.
 */
package se.velrivik.livescore.screens.home

import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.StatefulViewModel
import se.velrivik.livescore.core.application.observeFirstOnResume
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.home.mapper.createProgressState
import se.velrivik.livescore.screens.home.mapper.mapMatchesResultToState
import se.velrivik.livescore.screens.home.model.MatchesRequest
import se.velrivik.livescore.screens.home.tracking.HomeAdTrackerEvent

class HomeViewModel(
	initialState: HomeState,
	private val matchesInteractor: HomeMatchesInteractor,
	private val dataSettings: DataSettings,
	private val schedulers: SchedulersFactory,
	private val progressEnabled: Boolean
) : StatefulViewModel() {

	override val actions: PublishRelay<HomeAction> = PublishRelay.create()
	val toMatchInfo: Relay<MatchContract> = PublishRelay.create()
	val toTeamInfo: Relay<Team> = PublishRelay.create()
	val openHomeAd: Relay<ForzaAd> = PublishRelay.create()
	val toEditScreen: Relay<Unit> = PublishRelay.create()
	val toSearch: Relay<Unit> = PublishRelay.create()
	/**
	 * Seeded with initialState, so each subscriber first receives the current state. It is
	 * serialized because it is written both by the interactor results and by the progress step in
	 * subscribeForMatches.
	 */
	val state: Relay<HomeState> = BehaviorRelay.createDefault<HomeState>(initialState).toSerialized()
	/**
	 * A BehaviorRelay keeps the last lifecycle event, so the polling stream started later still
	 * sees the current event.
	 */
	val lifecycleStream: Relay<Lifecycle.Event> = BehaviorRelay.create()
	val homeAdTrackerEvents: Relay<HomeAdTrackerEvent> = PublishRelay.create()

	init {
		subscribeForEditClicks()
		subscribeForSearchClicks()
		subscribeForMatchClick()
		subscribeForTeamClick()
		subscribeForPullToRefresh()
		subscribeForMatches()
		subscribeForHomeAdClicks()
		subscribeForHomeAdImpressions()
		subscribeForOnResume()
	}

	private fun subscribeForEditClicks() {
		disposable += state
			.ofType(HomeState.Content::class.java)
			.switchMap { actions.ofType(HomeAction.EditClick::class.java).map { Unit } }
			.subscribe(toEditScreen)
	}

	private fun subscribeForHomeAdClicks() {
		disposable += actions.ofType(HomeAction.AdClick::class.java)
			.map { it.forzaAd }
			.subscribe(openHomeAd)

		// The state is mapped to its adResult and filtered before switchMap. A later Content
		// without a Success result therefore leaves the previous inner stream running, and clicks
		// keep being tracked against the last successful ad.
		disposable += state
			.ofType(HomeState.Content::class.java)
			.distinctUntilChanged()
			.map { it.adResult }
			.ofType(AdResult.Success::class.java)
			.switchMap { homeAd ->
				actions.ofType(HomeAction.AdClick::class.java).map { HomeAdTrackerEvent.Click(homeAd.ad) }
			}
			.subscribe(homeAdTrackerEvents)
	}

	private fun subscribeForHomeAdImpressions() {
		disposable += actions.ofType(HomeAction.AdDisplay::class.java)
			.map { (ad) -> HomeAdTrackerEvent.Impression(ad) }
			.subscribe(homeAdTrackerEvents)
	}

	private fun subscribeForMatchClick() {
		disposable += state
			.ofType(HomeState.Content::class.java)
			.distinctUntilChanged()
			.switchMap { actions.ofType(HomeAction.MatchClick::class.java).map { it.item } }
			.subscribe(toMatchInfo)
	}

	private fun subscribeForMatches() {
		disposable += matchesInteractor.observeMatches()
			.map(::mapMatchesResultToState)
			.subscribe(state)

		disposable += state
			.ofType(HomeState.Init::class.java)
			.switchMap {
				// Replaces Init with a progress state before polling starts. This state is pushed
				// into the same relay this stream is filtering.
				state.accept(createProgressState(progressEnabled))

				// Poll for matches at the configured interval while the screen is resumed
				dataSettings.observeUpdateInterval()
					.switchMap { updateInterval ->
						lifecycleStream
							.filter { it == Lifecycle.Event.ON_RESUME }
							.switchMap {
								// With an initial delay of 0, a request goes out at once. For
								// example, an interval of 30 gives requests at 0, 30 and 60
								// seconds. The first non-resume event ends the loop, and the next
								// ON_RESUME starts it again. A new update interval also restarts
								// it.
								Observable.interval(0L, updateInterval.toLong(), TimeUnit.SECONDS, schedulers.newThread())
									.takeUntil(lifecycleStream.filter { it != Lifecycle.Event.ON_RESUME })
									.doOnNext { matchesInteractor.emitMatchesRequest(MatchesRequest()) }
							}
					}
			}
			.subscribe()
	}

	private fun subscribeForOnResume() {
		// Requests an ad only on the first resume, not on every resume.
		disposable += lifecycleStream
			.observeFirstOnResume()
			.subscribe { matchesInteractor.emitAdRequest() }
	}

	private fun subscribeForPullToRefresh() {
		disposable += state
			.ofType(HomeState.Content::class.java)
			.distinctUntilChanged()
			.switchMap {
				// Only triggers a request. The refreshed results come back through observeMatches
				// and reach state from there.
				actions
					.ofType(HomeAction.Refresh::class.java)
					.doOnNext { matchesInteractor.emitMatchesRequest(MatchesRequest()) }
			}
			.subscribe()
	}

	private fun subscribeForSearchClicks() {
		disposable += state
			.ofType(HomeState.Content::class.java)
			.switchMap { actions.ofType(HomeAction.SearchClick::class.java).map { Unit } }
			.subscribe(toSearch)
	}

	private fun subscribeForTeamClick() {
		disposable += state
			.ofType(HomeState.Content::class.java)
			.distinctUntilChanged()
			.switchMap { actions.ofType(HomeAction.TeamClick::class.java).map { it.item } }
			.subscribe(toTeamInfo)
	}
}
