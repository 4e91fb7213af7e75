/*
 * Turns a prediction's home, draw and away vote counts into whole-number percentages of its total
 * votes.
 */
package se.velrivik.livescore.activities.misc

import se.velrivik.livescore.domain.MatchPrediction
import se.velrivik.livescore.domain.Prediction
import se.velrivik.livescore.domain.totalVotes
import kotlin.math.roundToInt

/**
 * The ratio is scaled to 0–100 and rounded to the nearest integer, e.g. 3 of 8 votes gives 37.5,
 * which becomes 38.
 */
private fun calculatePercent(votes: Int, totalVotes: Int) = (votes * 1.0 / totalVotes * 100).roundToInt()

fun Prediction.getHighestPercent() =
        calculatePercent(listOf(votedHomeCount, votedDrawCount, votedAwayCount).max() ?: 0, totalVotes)


/**
 * Any prediction value other than home, draw or away gives -1.
 */
fun Prediction.getPercent(prediction: MatchPrediction): Int {
    return when (prediction) {
        MatchPrediction.HOME -> calculatePercent(votedHomeCount, totalVotes)
        MatchPrediction.DRAW -> calculatePercent(votedDrawCount, totalVotes)
        MatchPrediction.AWAY -> calculatePercent(votedAwayCount, totalVotes)
        else -> -1
    }

}
