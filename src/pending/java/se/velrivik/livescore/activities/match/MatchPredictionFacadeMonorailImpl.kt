/*
 * Wraps a blocking MatchService in RxJava streams to supply prediction data for one match. Each
 * call runs inside fromCallable on the io scheduler, and its result is delivered on the common
 * pool scheduler. Fetching reads the three vote counts and the user's vote, converting the helper
 * enum to the domain MatchPrediction. Voting converts the domain choice the other way before
 * calling the service, then maps the reply with toPrediction.
 */
package se.velrivik.livescore.activities.match

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

import se.velrivik.livescore.activities.match.mappers.toPrediction
import se.velrivik.livescore.domain.MatchPrediction
import se.velrivik.livescore.domain.MatchPrediction.AWAY
import se.velrivik.livescore.domain.MatchPrediction.DRAW
import se.velrivik.livescore.domain.MatchPrediction.HOME
import se.velrivik.livescore.domain.MatchPrediction.NONE
import se.velrivik.livescore.domain.Prediction
import se.velrivik.livescore.model.MatchPredictionHelper
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.service.MatchService

class MatchPredictionFacadeMonorailImpl(
    val match: Match,
    val matchService: MatchService,
    val schedulers: SchedulersFactory
) : MatchPredictionFacade {

    /**
     * fromCallable defers the blocking fetch until subscription, so it runs on the io thread
     * chosen by subscribeOn rather than on the caller's thread, and any exception it throws
     * reaches the subscriber as onError.
     */
    override fun getMatchPrediction(): Observable<Prediction> = Observable.fromCallable<Prediction> {
        val fetchedPrediction = matchService.fetchMatchPrediction(match)

        return@fromCallable Prediction(
            home = fetchedPrediction.p1,
            draw = fetchedPrediction.getpX(),
            away = fetchedPrediction.p2,
            prediction = when (fetchedPrediction.vote) {
                MatchPredictionHelper.MatchPrediction.P1   -> MatchPrediction.HOME
                MatchPredictionHelper.MatchPrediction.PX   -> MatchPrediction.DRAW
                MatchPredictionHelper.MatchPrediction.P2   -> MatchPrediction.AWAY
                MatchPredictionHelper.MatchPrediction.NONE -> MatchPrediction.NONE
                // A missing vote counts as no prediction, so a match the user never voted on
                // yields NONE instead of failing the when.
                null                                       -> MatchPrediction.NONE
            }
        )
    }.subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())

    /**
     * Completes at once and persists nothing; in this class the vote is recorded only through
     * voteOnMatch.
     */
    override fun storeMatchVote(userPrediction: MatchPrediction) =
        Completable.complete()

    override fun voteOnMatch(userPrediction: MatchPrediction): Observable<Prediction> =
        Observable.fromCallable {
            matchService.voteOnMatch(
                match = match,
                prediction = when (userPrediction) {
                    HOME -> MatchPredictionHelper.MatchPrediction.P1
                    DRAW -> MatchPredictionHelper.MatchPrediction.PX
                    AWAY -> MatchPredictionHelper.MatchPrediction.P2
                    NONE -> MatchPredictionHelper.MatchPrediction.NONE
                }
            )
        }
            .map(PredictionMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())

    /**
     * Stateless singleton that adapts the toPrediction extension to the RxJava Function that map
     * expects, so no new lambda is made per call.
     */
    private object PredictionMapper : Function<MatchPredictionHelper, Prediction> {
        override fun apply(it: MatchPredictionHelper) = it.toPrediction()
    }
}
