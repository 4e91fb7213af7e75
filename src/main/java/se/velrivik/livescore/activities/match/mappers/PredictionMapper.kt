/*
 * Converts a MatchPredictionHelper into the domain Prediction. It copies p1, the value from
 * getpX() and p2 into the three vote counts, and translates the helper's own vote enum into the
 * domain MatchPrediction.
 */
package se.velrivik.livescore.activities.match.mappers

import se.velrivik.livescore.domain.MatchPrediction
import se.velrivik.livescore.domain.Prediction
import se.velrivik.livescore.model.MatchPredictionHelper
import se.velrivik.livescore.utils.kotlin.exhaustive

fun MatchPredictionHelper.toPrediction(): Prediction {
    return Prediction(
        votedHomeCount = p1,
        votedDrawCount = getpX(),
        votedAwayCount = p2,
        vote = when (vote) {
            // A null vote and an explicit NONE both map to NONE, so the domain vote is never null.
            null -> MatchPrediction.NONE
            MatchPredictionHelper.MatchPrediction.P1 -> MatchPrediction.HOME
            MatchPredictionHelper.MatchPrediction.PX -> MatchPrediction.DRAW
            MatchPredictionHelper.MatchPrediction.P2 -> MatchPrediction.AWAY
            MatchPredictionHelper.MatchPrediction.NONE -> MatchPrediction.NONE
        }.exhaustive
    )
}
