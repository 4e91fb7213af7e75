/*
 * Pairs the home team's list of TrendItem entries with the away team's list.
 */
package se.velrivik.livescore.domain

data class HeadToHead(
    val trendsHomeTeam: List<TrendItem>,
    val trendsAwayTeam: List<TrendItem>
)
