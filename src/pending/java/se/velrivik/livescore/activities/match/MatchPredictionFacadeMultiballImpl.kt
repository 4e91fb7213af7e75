/*
 * Gives prediction data for one match id by pairing remote vote counts from MultiballDataSource
 * with the user's own vote kept in MatchDao. Reading combines each remote response with the stored
 * vote. Storing writes the vote inside a DAO transaction. Voting sends the choice remotely, then
 * builds the result from the returned counts plus the choice just made. No schedulers are set in
 * this class.
 */
package se.velrivik.livescore.activities.match

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import se.velrivik.livescore.domain.MatchPrediction
import se.velrivik.livescore.domain.MatchPrediction.AWAY
import se.velrivik.livescore.domain.MatchPrediction.DRAW
import se.velrivik.livescore.domain.MatchPrediction.HOME
import se.velrivik.livescore.domain.MatchPrediction.NONE
import se.velrivik.livescore.domain.Prediction
import se.velrivik.livescore.model.MatchPredictionHelper
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.response.PredictionResponse
import se.velrivik.livescore.sql.MatchDao
import se.velrivik.livescore.utils.kotlin.exhaustive

class MatchPredictionFacadeMultiballImpl(
    private val matchId: Long,
    private val multiballDataSource: MultiballDataSource,
    private val matchDao: MatchDao
) : MatchPredictionFacade {

    override fun getMatchPrediction(): Observable<Prediction> =
        multiballDataSource.getPredictions(matchId)
            .withLatestFrom(
                Observable.just(matchDao.getPrediction(matchId)),
                PredictionCombiner
            )

    override fun storeMatchVote(userPrediction: MatchPrediction) =
        Completable.fromAction {
            // setTransactionSuccessful is reached only when savePrediction returns normally, and
            // endTransaction sits in finally, so the transaction is closed even when the save
            // throws and the Completable errors.
            matchDao.beginTransaction()
            try {
                matchDao.savePrediction(
                    matchId,
                    when (userPrediction) {
                        HOME -> MatchPredictionHelper.MatchPrediction.P1
                        DRAW -> MatchPredictionHelper.MatchPrediction.PX
                        AWAY -> MatchPredictionHelper.MatchPrediction.P2
                        NONE -> MatchPredictionHelper.MatchPrediction.NONE
                    }
                )
                matchDao.setTransactionSuccessful()
            } finally {
                matchDao.endTransaction()
            }
        }

    /**
     * The user's choice comes from the argument rather than from the response, so each result
     * pairs the counts returned by the server with the vote just cast.
     */
    override fun voteOnMatch(userPrediction: MatchPrediction) =
        multiballDataSource.voteOnMatch(matchId, userPrediction)
            .map(VotedPredictionMapper(userPrediction))

    private object PredictionCombiner : BiFunction<PredictionResponse, MatchPredictionHelper.MatchPrediction, Prediction> {
        // t1 supplies the home, draw and away counts, and t2 is the stored vote mapped back to the
        // domain enum, where exhaustive forces every helper value to be handled.
        override fun apply(t1: PredictionResponse, t2: MatchPredictionHelper.MatchPrediction): Prediction {
            return Prediction(
                t1.votedHome, t1.votedDraw, t1.votedAway,
                when (t2) {
                    MatchPredictionHelper.MatchPrediction.P1 -> HOME
                    MatchPredictionHelper.MatchPrediction.PX -> DRAW
                    MatchPredictionHelper.MatchPrediction.P2 -> AWAY
                    MatchPredictionHelper.MatchPrediction.NONE -> NONE
                }.exhaustive
            )
        }
    }

    /**
     * Keeps the vote passed to voteOnMatch so every response mapped through it reports that same
     * choice.
     */
    private class VotedPredictionMapper(private val prediction: MatchPrediction) : Function<PredictionResponse, Prediction> {
        override fun apply(it: PredictionResponse) =
            Prediction(it.votedHome, it.votedDraw, it.votedAway, prediction)
    }
}
