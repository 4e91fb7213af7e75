package se.velrivik.livescore.domain

/**
 * The votes on a match's outcome (home win, draw, away win) and the user's own vote.
 */
data class Prediction(
    val votedHomeCount: Int,
    val votedDrawCount: Int,
    val votedAwayCount: Int,
    val vote: MatchPrediction
)

/**
 * Sum of the three vote counts, e.g. 3 + 1 + 2 = 6; zero when nobody voted.
 */
val Prediction.totalVotes: Int get() = votedHomeCount + votedDrawCount + votedAwayCount
