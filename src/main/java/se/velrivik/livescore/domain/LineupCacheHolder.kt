/*
 * Groups optional home and away lineups with player indicators keyed by string.
 */
package se.velrivik.livescore.domain

data class LineupCacheHolder(
  val homeTeamLineup: Lineup?,
  val awayTeamLineup: Lineup?,
  val playerIndicators: Map<String, PlayerIndicators>?
)
