package se.velrivik.livescore.domain

/**
 * A user's vote on a match's outcome; NONE while not voted.
 */
enum class MatchPrediction {
    HOME,
    DRAW,
    AWAY,
    NONE
}
