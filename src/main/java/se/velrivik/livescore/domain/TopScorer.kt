package se.velrivik.livescore.domain

/**
 * One row of a tournament's top scorers: the rank, the player's counts and the team played for.
 */
data class TopScorer(
    val position: Int = 0,
    val goals: Int?,
    val matches: Int?,
    val minutesPerGoal: Float?,
    val minutesPlayed: Int?,
    val player: Player,
    val team: Team?,
    // The legacy lists' assists, and the odds an ad gives the player (the top-scorers screen).
    val assists: Int? = null,
    val odds: Double? = null
) {
    val name: String get() = player.displayName
    val thumbNail: String get() = player.photo?.thumbnail ?: ""
    val region: Region? get() = player.region
}
