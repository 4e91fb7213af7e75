/*
 * Builds a post-match preview state from a stream of matches and a stream of live-feed lists, and
 * republishes it through a replaying relay. Each match first gets its home-team id resolved,
 * either by a lookup on the demux data source or as given, and then sets the end flag, scores and
 * home team; each live-feed list sets the goals. Both streams are observed on the main thread and
 * write to one shared state, which is pushed only when it changes.
 */
package se.velrivik.livescore.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import se.velrivik.livescore.activities.pmp.PmpState
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PeriodType
import se.velrivik.livescore.model.remote.data_source.DemuxDataSource
import se.velrivik.livescore.model.remote.data_source.EntityType
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.schedulers.SchedulersFactory

class PostMatchPreviewViewModel(liveFeeds: Observable<List<LiveFeed>>, match: Observable<Match>, private val useMultiballEndpoint: Boolean, private val demuxDataSource: DemuxDataSource, schedulers: SchedulersFactory) : RxViewModel() {

    /**
     * Home-team id from the first successful lookup; it stays null until then and is only read
     * when the multiball endpoint is used.
     */
    private var forzaHomeTeamId: Long? = null

    /**
     * Last state handed to the relay; both subscriptions read and replace it, so they rely on both
     * running on the main thread.
     */
    private var currentState = PmpState()

    /**
     * A BehaviorRelay replays the latest state, so a view that subscribes late or again after a
     * configuration change still gets the current state.
     */
    val state: BehaviorRelay<PmpState> = BehaviorRelay.create()

    init {
        // switchMap drops a pending id lookup when a newer match arrives, so a slow response for
        // an old match can't overwrite the state of a newer one.
        disposable += match
                .switchMap { match ->
                    getForzaIdForHomeTeam(match.homeTeam.id)
                            .map(MatchWithForzaIdMapper(match))
                }
                .observeOn(schedulers.mainThread())
                .subscribe({ (match, forzaIdForHomeTeam) ->
                    handleNewMatch(match, forzaIdForHomeTeam)
                }, MatchErrorLogger.instance)

        disposable += liveFeeds
                .observeOn(schedulers.mainThread())
                .subscribe(
                        { liveFeeds ->
                            handleNewLiveFeed(liveFeeds)
                        },
                        LiveFeedErrorLogger.instance
                )
    }

    /**
     * Keeps only goal entries with a team id, and a null list gives an empty one. Without the
     * multiball endpoint the order is flipped, so feeds [g1, g2] become [g2, g1].
     */
    private fun extractScorers(liveFeeds: List<LiveFeed>?): List<GoalLiveFeed> {
        if (useMultiballEndpoint) {
            return liveFeeds?.filterIsInstance<GoalLiveFeed>()?.filter { it.teamId != null } ?: emptyList()
        } else {
            return liveFeeds?.filterIsInstance<GoalLiveFeed>()?.filter { it.teamId != null }?.reversed() ?: emptyList()
        }
    }

    private fun getForzaIdForHomeTeam(homeTeamId: Long): Observable<Long> {
        if (useMultiballEndpoint) {
            // The looked-up id is cached and reused for later matches
            val boundForzaHomeTeamId = forzaHomeTeamId
            // If the response has no entry for the id, the cache is set to null and nothing is
            // emitted for that match.
            return when (boundForzaHomeTeamId) {
                null -> {
                    // The response map is keyed by the id as text, so team 42 is looked up under
                    // "42".
                    demuxDataSource
                            .getForzaIds(listOf(homeTeamId), EntityType.TEAM)
                            .flatMap { forzaIds ->
                                forzaIds.forzaIds[homeTeamId.toString()].also { forzaId ->
                                    forzaHomeTeamId = forzaId
                                }?.let { Observable.just(it) } ?: Observable.empty<Long>()
                            }
                }
                else -> Observable.just(boundForzaHomeTeamId)
            }
        } else {
            // Without the multiball endpoint the home team's own id is used as is, with no lookup
            // or caching.
            return Observable.just(homeTeamId)
        }
    }

    private fun handleNewLiveFeed(liveFeeds: List<LiveFeed>) {
        updateState(currentState.copy(goals = extractScorers(liveFeeds)))
    }

    private fun handleNewMatch(match: Match, homeTeam: Long) {
        val penaltyScore = match.getScoreForPeriod(PeriodType.PENALTIES)
        // When both a penalty and an aggregate score exist, the penalty score is taken out of the
        // aggregate through subtract; otherwise the aggregate is kept as it is, null included.
        updateState(currentState.copy(
                matchHasEnded = match.hasBeenPlayed(),
                penaltyScore = penaltyScore,
                aggregateScore = if (penaltyScore != null && match.aggregatedScore != null) match.aggregatedScore.subtract(penaltyScore) else match.aggregatedScore,
                homeTeam = homeTeam))
    }

    private fun updateState(newState: PmpState) {
        // Equal states are dropped, so subscribers see no repeat when a new match or feed changes
        // nothing.
        if (newState != currentState) {
            currentState = newState
            state.accept(currentState)
        }
    }

    fun shouldShowPreview(pmp: PmpState): Boolean {
        // True only after the match has ended and when there is at least one goal or an aggregate
        // score; an ended match with neither gives false.
        return pmp.matchHasEnded && (pmp.goals.isNotEmpty() || pmp.aggregateScore != null)
    }

    companion object {
        fun getFactory(liveFeeds: Observable<List<LiveFeed>>, match: Observable<Match>, useMultiballEndpoint: Boolean, demuxDataSource: DemuxDataSource, schedulers: SchedulersFactory) = Factory(liveFeeds, match, useMultiballEndpoint, demuxDataSource, schedulers)

        class Factory(private val liveFeeds: Observable<List<LiveFeed>>, private val match: Observable<Match>, private val useMultiballEndpoint: Boolean, private val demuxDataSource: DemuxDataSource, private val schedulers: SchedulersFactory) : ViewModelProvider.Factory {
            // Builds a new view model from the held arguments on each call; the unchecked cast
            // expects aClass to be PostMatchPreviewViewModel.
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PostMatchPreviewViewModel(liveFeeds, match, useMultiballEndpoint, demuxDataSource, schedulers) as T
            }
        }
    }
}
