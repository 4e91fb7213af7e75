package se.velrivik.livescore.domain

/**
 * A player's statistics for one team in one tournament.
 */
data class PlayerStats(
    val statistics: PlayerStatistics,
    val team: Team,
    val tournament: Tournament
)
