/*
 * Kinds of match statistic a Stat can carry, such as shots or corners.
 */
package se.velrivik.livescore.domain

enum class StatType {
    SHOTS_OFF_GOAL,
    FOULS,
    BALL_POSSESSION,
    SHOTS,
    SHOTS_ON_GOAL,
    GOAL_KEEPER_SAVES,
    CORNER_KICKS,
    OFFSIDES,
    FREE_KICKS,
    THROW_INS,
    GOAL_KICKS
}
