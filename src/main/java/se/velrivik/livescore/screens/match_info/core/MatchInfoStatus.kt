/*
 * Names the match info sections (stats, league table, media, lineup, odds), and each one records
 * whether it has data to show.
 */
package se.velrivik.livescore.screens.match_info.core

sealed class MatchInfoStatus {

  abstract val hasData: Boolean

  data class Stats(override val hasData: Boolean) : MatchInfoStatus()
  data class LeagueTable(override val hasData: Boolean) : MatchInfoStatus()
  data class Media(override val hasData: Boolean) : MatchInfoStatus()
  data class Lineup(override val hasData: Boolean) : MatchInfoStatus()
  data class Odds(override val hasData: Boolean) : MatchInfoStatus()
}
