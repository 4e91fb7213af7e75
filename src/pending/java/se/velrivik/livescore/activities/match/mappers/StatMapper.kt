/*
 * Converts a legacy Stat into the domain Stat. The id, homeValue and awayValue fields are filled
 * from c(), b() and a(), and the type comes from d() by matching one constant at a time.
 */
package se.velrivik.livescore.activities.match.mappers

import kotlin.NoWhenBranchMatchedException

import se.velrivik.livescore.domain.StatType
import se.velrivik.livescore.legacy.api.model.entities.Stat
import se.velrivik.livescore.utils.kotlin.exhaustive

fun Stat.toStat(): se.velrivik.livescore.domain.Stat =
    se.velrivik.livescore.domain.Stat(
        id = c(),
        homeValue = b(),
        awayValue = a(),
        type = when (d()) {
            // Only the eleven types listed here are supported. Any other value of d() reaches the
            // else branch and throws NoWhenBranchMatchedException, so a new legacy type needs its
            // own branch here before such a Stat can be converted.
            Stat.StatType.SHOTS_OFF_GOAL -> StatType.SHOTS_OFF_GOAL
            Stat.StatType.FOULS -> StatType.FOULS
            Stat.StatType.BALL_POSSESSION -> StatType.BALL_POSSESSION
            Stat.StatType.SHOTS -> StatType.SHOTS
            Stat.StatType.SHOTS_ON_GOAL -> StatType.SHOTS_ON_GOAL
            Stat.StatType.GOAL_KEEPER_SAVES -> StatType.GOAL_KEEPER_SAVES
            Stat.StatType.CORNER_KICKS -> StatType.CORNER_KICKS
            Stat.StatType.OFFSIDES -> StatType.OFFSIDES
            Stat.StatType.FREE_KICKS -> StatType.FREE_KICKS
            Stat.StatType.THROW_INS -> StatType.THROW_INS
            Stat.StatType.GOAL_KICKS -> StatType.GOAL_KICKS
            else -> throw NoWhenBranchMatchedException()
        }.exhaustive
    )
