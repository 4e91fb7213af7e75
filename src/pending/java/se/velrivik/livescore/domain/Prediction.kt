package se.velrivik.livescore.domain

/**
 * Sum of the three vote counts, e.g. 3 + 1 + 2 = 6; zero when nobody voted.
 */
val Prediction.totalVotes: Int get() = votedHomeCount + votedDrawCount + votedAwayCount
