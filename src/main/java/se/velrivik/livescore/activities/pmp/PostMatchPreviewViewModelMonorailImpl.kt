/*
 * Merges a stream of match updates and a stream of live-feed lists into one post-match preview
 * state and publishes it through a relay. Both streams are handled on the main thread, and each
 * handler copies the last state and changes only its own fields. The match handler sets whether
 * the match has ended, the home team and the scores, and the feed handler sets the goal list. A
 * new state is pushed to the relay only when it differs from the previous one. The nested factory
 * builds this view model from the same streams for a ViewModelProvider.
 */
package se.velrivik.livescore.activities.pmp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.ScoreHolder
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PeriodType
import se.velrivik.livescore.legacy.api.model.entities.Score
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

class PostMatchPreviewViewModelMonorailImpl(liveFeeds: Observable<List<LiveFeed>>, match: Observable<Match>, schedulers: SchedulersFactory) : RxViewModel(), PostMatchPreviewViewModel {


    /**
     * This is the last state produced. Because each handler starts from it, fields set by one
     * stream are kept when the other stream updates.
     */
    private var currentState: PmpState = PmpState()

    // PostMatchPreviewViewModel implementation
    override val state: BehaviorRelay<PmpState> = BehaviorRelay.create<PmpState>()


    /**
     * Both subscriptions observe on the main thread, so the two handlers never run at the same
     * time against currentState. Errors are only logged, and an error ends that subscription.
     */
    init {
        disposable += match
                .observeOn(schedulers.mainThread())
                .subscribe(::handleNewMatch, { Timber.e(it) })

        disposable += liveFeeds
                .observeOn(schedulers.mainThread())
                .subscribe(::handleNewLiveFeed, { Timber.e(it) })
    }


    /**
     * Only goal entries with a non-null team id are kept, and their order is reversed. A null list
     * gives an empty list of goals.
     */
    private fun extractScorers(liveFeeds: List<LiveFeed>?) : List<GoalLiveFeed> {
        return if (liveFeeds != null) {
            liveFeeds
                    .filterIsInstance<GoalLiveFeed>()
                    .filter { goal -> goal.teamId != null }
                    .reversed()
        } else {
            emptyList()
        }
    }

    private fun handleNewLiveFeed(liveFeeds: List<LiveFeed>) {
                updateState(currentState.copy(
                        goals = extractScorers(liveFeeds)
                ))
    }

    /**
     * When a penalty score exists alongside an aggregate, the penalty goals are taken out of the
     * aggregate. For example, aggregate 7–6 with penalties 4–3 gives 3–3. Without penalties, the
     * aggregate is used as is, or stays null.
     */
    private fun handleNewMatch(match: Match) {
        val penaltiesScore = match.getScoreForPeriod(PeriodType.PENALTIES)?.toScoreHolder()
        val maybeAggregateScore =
                if (penaltiesScore != null && match.aggregatedScore != null) {
                    match.aggregatedScore?.let {
                        ScoreHolder(it.homeTeamGoals - penaltiesScore.home,
                                it.awayTeamGoals - penaltiesScore.away)
                    }
                } else {
                    match.aggregatedScore?.toScoreHolder()
                }
                    updateState(currentState.copy(
                            matchHasEnded = match.hasBeenPlayed(),
                            homeTeamId = match.homeTeam.id,
                            aggregateScore = maybeAggregateScore,
                            penaltiesScore = penaltiesScore
                    ))


    }

    private fun Score.toScoreHolder(): ScoreHolder {
        return ScoreHolder(homeTeamGoals, awayTeamGoals)
    }

    /**
     * States are compared by equality, so a repeated match or feed that changes nothing causes no
     * new emission.
     */
    private fun updateState(newState :PmpState) {
        if (newState != currentState) {
            currentState = newState
            state.accept(currentState)
        }
    }

    /**
     * The preview is shown only after the match has ended and there is at least one goal or an
     * aggregate score.
     */
    override fun shouldShowPreview(pmp: PmpState) = pmp.matchHasEnded && (pmp.goals.isNotEmpty() || pmp.aggregateScore != null)

    companion object {
        fun getFactory(liveFeeds: Observable<List<LiveFeed>>, match: Observable<Match>, schedulers: SchedulersFactory) = Factory(match = match, liveFeeds = liveFeeds, schedulers = schedulers)

        class Factory(private val liveFeeds: Observable<List<LiveFeed>>, private val match: Observable<Match>, private val schedulers: SchedulersFactory) : ViewModelProvider.Factory {
            // The requested class is not checked; a new view model is cast to it.
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return PostMatchPreviewViewModelMonorailImpl(liveFeeds, match, schedulers) as T
            }
        }
    }
}
