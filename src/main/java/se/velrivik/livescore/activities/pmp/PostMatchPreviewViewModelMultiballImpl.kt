/*
 * Builds post-match preview state by merging two streams. Match bundles supply the end status,
 * penalty and aggregate scores and the home team id, while live feed states supply the goal list.
 * Both are observed on the main thread, and each update copies the current PmpState so each source
 * overwrites only its own fields. A new state goes out on the relay only when it differs from the
 * last one, and shouldShowPreview decides from a state whether to show the preview.
 */
package se.velrivik.livescore.activities.pmp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import se.velrivik.livescore.activities.match.LiveFeedState
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.uikit.models.MatchBundle

class PostMatchPreviewViewModelMultiballImpl(
    liveFeedState: Observable<LiveFeedState>,
    matchBundle: Observable<MatchBundle>,
    schedulers: SchedulersFactory
) : RxViewModel(), PostMatchPreviewViewModel {

    /**
     * Starts at the default PmpState(), which is never emitted itself; the relay stays empty until
     * an update differs from this default.
     */
    private var pmpState = PmpState()
    /**
     * A BehaviorRelay keeps the latest value, so a subscriber that attaches late still gets the
     * current state.
     */
    private val stateRelay = BehaviorRelay.create<PmpState>()

    companion object {
        fun getFactory(
            liveFeeds: Observable<LiveFeedState>,
            matchBundle: Observable<MatchBundle>,
            schedulers: SchedulersFactory
        ) = Factory(liveFeeds, matchBundle, schedulers)

        class Factory(
            private val liveFeedState: Observable<LiveFeedState>,
            private val matchBundle: Observable<MatchBundle>,
            private val schedulers: SchedulersFactory
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // Ignores aClass and always builds this view model, so the unchecked cast only
                // holds when this type is requested.
                return PostMatchPreviewViewModelMultiballImpl(liveFeedState, matchBundle, schedulers) as T
            }
        }
    }

    init {
        // Errors are only logged; under RxJava an error ends that subscription, so that source
        // sends no further updates.
        disposable += matchBundle
            .observeOn(schedulers.mainThread())
            .subscribe(this::handleNewMatch) { Logger.d(it) }
        disposable += liveFeedState
            .observeOn(schedulers.mainThread())
            .subscribe(this::handleNewLiveFeed) { Logger.d(it) }
    }

    private fun extractScorers(liveFeedState: LiveFeedState): List<GoalLiveFeed> {
        // Any state other than Content, or a null list, yields an empty list and clears earlier
        // goals; only GoalLiveFeed entries with a team id are kept.
        return (liveFeedState as? LiveFeedState.Content)?.liveFeedAndAdList
            ?.mapNotNull { it.first as? GoalLiveFeed }
            ?.filter { it.teamId != null }
            ?: emptyList()
    }

    private fun handleNewLiveFeed(liveFeedState: LiveFeedState) {
        updateState(pmpState.copy(
            goals = extractScorers(liveFeedState)
        ))
    }

    private fun handleNewMatch(match: MatchBundle) {
        updateState(pmpState.copy(
            matchHasEnded = match.matchStatus == MatchStatus.AFTER,
            penaltiesScore = match.score?.penaltyShootout,
            aggregateScore = match.score?.aggregate,
            homeTeamId = match.homeTeamId
        ))
    }

    private fun updateState(newState: PmpState) {
        // Compares by value, so an identical state is not sent again and observers are not
        // notified of duplicates.
        if (newState != pmpState ) {
            pmpState = newState
            // state returns stateRelay, so this pushes straight to subscribers.
            state.accept(pmpState)
        }
    }

    override val state: BehaviorRelay<PmpState>
        get() = stateRelay

    override fun shouldShowPreview(pmp: PmpState): Boolean {
        // Example: an ended match with no goals and no aggregate or penalty score gives false; the
        // same match with one goal gives true.
        val regularKOWithScorers = pmp.matchHasEnded &&
                (
                pmp.goals.isNotEmpty()
                        || pmp.aggregateScore != null
                )
        // A penalty score alone is enough, even when matchHasEnded is false.
        val penalties = pmp.penaltiesScore != null
        return regularKOWithScorers || penalties
    }
}
