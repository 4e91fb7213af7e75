/*
 * Holds the top scorers screen state for two sort orders, fetching each list once and reusing it
 * afterwards. updateSortOrder records the order and fetches the matching list, and the result
 * reaches data only if that order is still current. When an ad interactor is present, a
 * subscription started in the constructor watches data: each new Default state requests an ad, and
 * an AdAvailable result becomes a WithOdds state pushed back into data. adState and ads expose the
 * latest ad result to the view.
 */
package se.velrivik.livescore.screens.top_scorers

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.top_scorers.TopScorersGamInteractor as TopScorersAdInteractor
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.TopScorer
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

class TopScorersViewModelImpl(
    private val repository: TopScorersRepository,
    private val topScorersAdInteractor: TopScorersAdInteractor?,
    private val schedulers: SchedulersFactory,
    defaultState: TopScorersState,
    defaultAdState: TopScorersAdState
) : RxViewModel(), TopScorersViewModel {

    /**
     * Starts at defaultState, and as a BehaviorRelay it replays the latest state to each new
     * subscriber.
     */
    override val data: BehaviorRelay<TopScorersState> = BehaviorRelay.createDefault(defaultState)

    override val adState: BehaviorRelay<TopScorersAdState> = BehaviorRelay.createDefault(defaultAdState)

    /**
     * Emits only for AdAvailable states, so NoAd and Error never reach this stream.
     */
    override val ads: Observable<ForzaAd.NativeAd> =
        adState.ofType(TopScorersAdState.AdAvailable::class.java).map { it.ad }

    /**
     * Null until the first successful fetch, and never cleared in this class, so later calls reuse
     * the first list.
     */
    private var cachedTopScorers: List<TopScorer>? = null
    private var cachedEffectiveScorers: List<TopScorer>? = null

    init {
        subscribeForAds()
    }

    private fun buildTopScorersListWithOdds(
        content: TopScorersState.Content,
        availableAd: TopScorersAdState.AdAvailable
    ): List<TopScorer> {
        // Matches ad rows by player id, and a scorer with no matching row gets null odds. Example:
        // rows for players 7 and 9 against scorers 7 and 8 give 7 its odds and 8 null.
        return content.data.map { topScorer ->
            val odds = availableAd.rows.find { it.playerId == topScorer.player.id }?.odds
            topScorer.copy(odds = odds)
        }
    }

    // Cached after the first successful fetch
    private fun fetchEffectiveScorers(): Observable<List<TopScorer>> =
        cachedEffectiveScorers?.let { Observable.just(it) } ?: repository.fetchEffectiveScorers()
            .map { cachedEffectiveScorers = it; it }

    /**
     * With a cached list this emits it at once and makes no repository call.
     */
    private fun fetchTopScorers(): Observable<List<TopScorer>> =
        cachedTopScorers?.let { Observable.just(it) } ?: repository.fetchTopScorers()
            .map { cachedTopScorers = it; it }

    /**
     * Read by the ad pipeline and by the fetch callbacks, which drop results for any other order.
     */
    private var sortOrder = SortOrderType.GOALS

    /**
     * The order is set before fetching so that the callbacks compare against the new value.
     */
    private fun setSortOrder(newSortOrder: SortOrderType) {
        sortOrder = newSortOrder
        updateData(newSortOrder)
    }

    private fun subscribeForAds() {
        if (topScorersAdInteractor != null) {
            // ofType skips WithOdds, so pushing odds back does not request another ad.
            // distinctUntilChanged drops the same Default instance that NoAd and Error hand back.
            disposable += data
                .distinctUntilChanged()
                .ofType(TopScorersState.Content.Default::class.java)
                .switchMap { currentState ->
                    val currentSortOrder = sortOrder
                    // switchMap disposes the pending ad request when a newer Default state
                    // arrives.
                    topScorersAdInteractor
                        .getAd()
                        .observeOn(schedulers.commonPool())
                        .doOnNext(adState::accept)
                        .map { ad ->
                            when (ad) {
                                is TopScorersAdState.AdAvailable -> {
                                    val newList = buildTopScorersListWithOdds(
                                        currentState,
                                        ad
                                    )
                                    // Uses the order captured when that Default state arrived, not
                                    // the order at the moment the ad returns.
                                    TopScorersState.Content.WithOdds(newList, currentSortOrder)
                                }
                                TopScorersAdState.NoAd -> {
                                    currentState
                                }
                                TopScorersAdState.Error -> {
                                    // Do nothing.
                                    currentState
                                }
                            }
                        }
                }.subscribe(data)
        }
    }

    override fun updateSortOrder(sortOrderType: SortOrderType) = setSortOrder(sortOrderType)

    /**
     * A result is dropped if the order changed meanwhile. Example: switching to MINS_PER_GOAL and
     * back to GOALS before that fetch ends discards the late effective list.
     */
    fun updateData(sortOrder: SortOrderType) {
        when (sortOrder) {
            SortOrderType.GOALS -> {
                disposable += fetchTopScorers()
                    .subscribe({ topScorers ->
                        if (sortOrder == this.sortOrder) {
                            data.accept(TopScorersState.Content.Default(topScorers, sortOrder))
                        }
                    },
                        { throwable ->
                            if (sortOrder == this.sortOrder) {
                                // On failure the current order shows an empty list rather than the
                                // previous one. The error is logged (Timber) even when the
                                // result is dropped.
                                data.accept(
                                    TopScorersState.Content.Default(emptyList(), sortOrder)
                                )
                            }
                            Timber.e(throwable)
                        })
            }
            SortOrderType.MINS_PER_GOAL -> {
                disposable += fetchEffectiveScorers()
                    .subscribe({ effectiveScorers ->
                        if (sortOrder == this.sortOrder) {
                            data.accept(TopScorersState.Content.Default(effectiveScorers, sortOrder))
                        }
                    },
                        { throwable ->
                            if (sortOrder == this.sortOrder) {
                                // Mirrors the GOALS branch, showing an empty list on failure only
                                // while this order is current.
                                data.accept(
                                    TopScorersState.Content.Default(emptyList(), sortOrder)
                                )
                            }
                            Timber.e(throwable)
                        })
            }
        }
    }
}
