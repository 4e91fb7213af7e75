/*
 * Names the eliminated side of a match: home team, away team, or NONE.
 */
package se.velrivik.livescore.domain

enum class EliminatedSide {
    HOME_TEAM,
    AWAY_TEAM,
    NONE
}
