/*
 * Groups the match and team ids used to build lineup dependencies.
 */
package se.velrivik.livescore.screens.lineup

data class LineupModuleBundle(val matchId: Long,
                              val homeTeamId: Long,
                              val awayTeamId: Long)
