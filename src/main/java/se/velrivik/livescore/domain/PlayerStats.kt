package se.velrivik.livescore.domain

/**
 * A player's statistics for one team in one tournament.
 */
data class PlayerStats(
    val statistics: PlayerStatistics,
    val team: Team,
    val tournament: Tournament
) {
    // The player page's season counts; a count the server leaves out is 0.
    val goals: Int get() = statistics.goalsScored ?: 0
    val assists: Int get() = statistics.assists ?: 0
    val matches: Int get() = statistics.matchesPlayed ?: 0
    /** Matches played less those the player came on in. */
    val matchesStarting: Int get() = matches - (statistics.substitutedIn ?: 0)
    val minutesPlayed: Int get() = statistics.minutesPlayed ?: 0
    val yellows: Int get() = statistics.yellowCards ?: 0
    val reds: Int get() = statistics.redCards ?: 0
    val doubleYellow: Int get() = statistics.yellowRedCards ?: 0
}
