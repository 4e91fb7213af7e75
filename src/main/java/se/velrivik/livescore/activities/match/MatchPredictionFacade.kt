package se.velrivik.livescore.activities.match

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.MatchPrediction
import se.velrivik.livescore.domain.Prediction

/**
 * The crowd prediction of one match: the vote counts with the user's own vote, voting, and
 * storing the user's vote locally.
 */
interface MatchPredictionFacade {

    fun getMatchPrediction(): Observable<Prediction>

    fun storeMatchVote(userPrediction: MatchPrediction): Completable

    fun voteOnMatch(userPrediction: MatchPrediction): Observable<Prediction>
}
