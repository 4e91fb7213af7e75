/*
 * Builds a match's statistics list. For each StatType it takes the matching field of the API
 * Statistics and runs validateAndParsePair on it. The pair it yields is wrapped in a Stat tagged
 * with the match id. Types whose field yields no pair are left out, so the list can be shorter
 * than StatType.values().
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Stat
import se.velrivik.livescore.domain.StatType
import se.velrivik.livescore.multiball.api.model.entities.Statistics

/**
 * The output follows StatType declaration order because the loop walks StatType.values(). If no
 * field yields a pair, the result is an empty list.
 */
internal fun Statistics.toDomain(matchId: Long): List<Stat> {
    // Holds nullable entries so each branch can add the buildStat result directly; nulls are
    // removed before returning.
    val stats = mutableListOf<Stat?>()

    for (statType in StatType.values()) {
        // Each branch ties one stat type to one entity field. Note that SHOTS_OFF_GOAL reads
        // shotsOffTarget and SHOTS_ON_GOAL reads shotsOnTarget.
        when (statType) {
            StatType.BALL_POSSESSION ->
                stats.add(
                    ballPossession.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.CORNER_KICKS ->
                stats.add(
                    cornerKicks.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.FOULS ->
                stats.add(
                    fouls.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.SHOTS_OFF_GOAL ->
                stats.add(
                    shotsOffTarget.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            // No field feeds SHOTS, so the result never holds a Stat of this type.
            StatType.SHOTS ->
                Unit // unused
            StatType.SHOTS_ON_GOAL ->
                stats.add(
                    shotsOnTarget.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.GOAL_KEEPER_SAVES ->
                stats.add(
                    goalkeeperSaves.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.OFFSIDES ->
                stats.add(
                    offsides.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.FREE_KICKS ->
                stats.add(
                    freeKicks.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.THROW_INS ->
                stats.add(
                    throwIns.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
            StatType.GOAL_KICKS ->
                stats.add(
                    goalKicks.validateAndParsePair().buildStat(
                        statType,
                        matchId
                    )
                )
        }
    }
    // Drops the types whose field gave no pair. For example, if only ballPossession and fouls
    // yield pairs, the list holds just those two Stats, in that order.
    return stats.filterNotNull()
}

/**
 * Builds a Stat from the pair's first and second values in that order, or returns null when there
 * is no pair.
 */
private fun Pair<Int, Int>?.buildStat(type: StatType, matchId: Long): Stat? {
    if (this != null) {
        return Stat(type, matchId, first, second)
    }
    return null
}
