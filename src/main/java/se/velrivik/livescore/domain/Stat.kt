/*
 * One statistic for a match, pairing home and away numbers under a StatType.
 */
package se.velrivik.livescore.domain

data class Stat(
        val statType: StatType,
        val matchId: Long,
        val homeStatNumber: Int,
        val awayStatNumber: Int
)
