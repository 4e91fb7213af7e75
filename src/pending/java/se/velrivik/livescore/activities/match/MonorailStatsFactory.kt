/*
 * Turns a Statistics object, whose fields hold "home:away" strings, into Stat entries tagged with
 * the match id given at construction. buildStats walks every Stat.StatType value and sends the
 * matching field through buildStat. It drops types whose field is null, and it drops SHOTS.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.legacy.api.model.entities.Stat
import se.velrivik.livescore.multiball.api.model.entities.Statistics

class MonorailStatsFactory(private val matchId: Long) {

    /**
     * Null input gives an empty list. Otherwise the result follows the declaration order of
     * Stat.StatType.
     */
    fun buildStats(statistics: Statistics?): Collection<Stat> {
        if (statistics == null) {
            return emptyList()
        }

        val statTypes = Stat.StatType.values()

        return statTypes.mapNotNull {
            when (it) {
                Stat.StatType.BALL_POSSESSION -> {
                    buildStat(statistics.ballPossession, it)
                }
                Stat.StatType.CORNER_KICKS -> {
                    buildStat(statistics.cornerKicks, it)
                }
                Stat.StatType.FOULS -> {
                    buildStat(statistics.fouls, it)
                }
                Stat.StatType.SHOTS_OFF_GOAL -> {
                    buildStat(statistics.shotsOffGoal, it)
                }
                Stat.StatType.SHOTS_ON_GOAL -> {
                    buildStat(statistics.shotsOnGoal, it)
                }
                Stat.StatType.GOAL_KEEPER_SAVES -> {
                    buildStat(statistics.goalkeeperSaves, it)
                }
                Stat.StatType.OFFSIDES -> {
                    buildStat(statistics.offsides, it)
                }
                Stat.StatType.FREE_KICKS -> {
                    buildStat(statistics.freeKicks, it)
                }
                Stat.StatType.THROW_INS -> {
                    buildStat(statistics.throwIns, it)
                }
                Stat.StatType.GOAL_KICKS -> {
                    buildStat(statistics.goalKicks, it)
                }
                // No Statistics field is read for SHOTS, so it always yields null and mapNotNull
                // removes it.
                Stat.StatType.SHOTS -> {
                    null
                }
            }
        }
    }

    // Parses a "home:away" string into a stat for this match
    private fun buildStat(s: String?, type: Stat.StatType): Stat? {
        // A null field returns null, so that stat type is left out of buildStats' result.
        return s?.let {
            val stat = Stat()
            val split = s.split(":")
            stat.statType = type
            // Example: "7:3" splits into ["7","3"], giving home 7 and away 3. Parts after the
            // second are ignored. A value with no ':' makes split[1] throw, and non-numeric parts
            // make toInt throw.
            stat.homeStatNumber = split[0].toInt()
            stat.awayStatNumber = split[1].toInt()
            stat.matchId = matchId
            stat
        }
    }
}
