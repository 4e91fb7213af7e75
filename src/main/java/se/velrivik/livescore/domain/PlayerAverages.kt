package se.velrivik.livescore.domain

/**
 * A player's average rating and passes per match; null where the server gave none.
 */
data class PlayerAverages(
    val rating: Float?,
    val passes: Float?
)
