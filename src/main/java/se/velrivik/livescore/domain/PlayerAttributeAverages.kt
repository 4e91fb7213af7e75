/*
 * Pairs a home-team average with an away-team average.
 */
package se.velrivik.livescore.domain

data class PlayerAttributeAverages(
    val homeTeamAverage: Float,
    val awayTeamAverage: Float,
)
