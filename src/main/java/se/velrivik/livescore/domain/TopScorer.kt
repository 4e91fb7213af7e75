package se.velrivik.livescore.domain

/**
 * One row of a tournament's top scorers: the rank, the player's counts and the team played for.
 */
data class TopScorer(
    val position: Int,
    val goals: Int?,
    val matches: Int?,
    val minutesPerGoal: Float?,
    val minutesPlayed: Int?,
    val player: Player,
    val team: Team?
)
