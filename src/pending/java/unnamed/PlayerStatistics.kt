/*
 * Holds one player's statistics as a serializable value. Each measure is a list of StatisticValue
 * entries, covering shooting, chance creation, dribbling, defending, passing, duels, goalkeeper
 * actions and cards. Because it is a data class, two instances with equal lists compare equal, and
 * copy can change a single measure while keeping all the others.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional. A missing
 * key decodes to an empty list instead of failing. With default Json settings, a list that equals
 * its default is left out when encoding.
 */
@Serializable
data class PlayerStatistics(
    val expectedGoals: List<StatisticValue> = emptyList(),
    val expectedAssists: List<StatisticValue> = emptyList(),
    val expectedGoalInvolvement: List<StatisticValue> = emptyList(),
    val goals: List<StatisticValue> = emptyList(),
    val assists: List<StatisticValue> = emptyList(),
    val minutesPlayed: List<StatisticValue> = emptyList(),
    val totalShots: List<StatisticValue> = emptyList(),
    val shotsOnTarget: List<StatisticValue> = emptyList(),
    val bigChancesCreated: List<StatisticValue> = emptyList(),
    val chancesCreated: List<StatisticValue> = emptyList(),
    val wonDribbles: List<StatisticValue> = emptyList(),
    val totalDribbles: List<StatisticValue> = emptyList(),
    val penaltyAreaEntries: List<StatisticValue> = emptyList(),
    val hitWoodwork: List<StatisticValue> = emptyList(),
    val totalClearances: List<StatisticValue> = emptyList(),
    val totalTackles: List<StatisticValue> = emptyList(),
    val wonTackles: List<StatisticValue> = emptyList(),
    val interceptions: List<StatisticValue> = emptyList(),
    val touches: List<StatisticValue> = emptyList(),
    val totalPasses: List<StatisticValue> = emptyList(),
    val accuratePasses: List<StatisticValue> = emptyList(),
    val totalLongBalls: List<StatisticValue> = emptyList(),
    val accurateLongBalls: List<StatisticValue> = emptyList(),
    val totalCrosses: List<StatisticValue> = emptyList(),
    val accurateCrosses: List<StatisticValue> = emptyList(),
    val cornersTaken: List<StatisticValue> = emptyList(),
    val duelsWon: List<StatisticValue> = emptyList(),
    val duelsLost: List<StatisticValue> = emptyList(),
    val aerialDuelsWon: List<StatisticValue> = emptyList(),
    val aerialDuelsLost: List<StatisticValue> = emptyList(),
    val saves: List<StatisticValue> = emptyList(),
    val keeperThrows: List<StatisticValue> = emptyList(),
    val accurateKeeperThrows: List<StatisticValue> = emptyList(),
    val fouls: List<StatisticValue> = emptyList(),
    val yellowCards: List<StatisticValue> = emptyList(),
    val redCards: List<StatisticValue> = emptyList(),
)
