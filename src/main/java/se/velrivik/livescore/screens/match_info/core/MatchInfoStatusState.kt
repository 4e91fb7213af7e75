/*
 * Flags which match info sections are available; each flag starts as false.
 */
package se.velrivik.livescore.screens.match_info.core

data class MatchInfoStatusState(
  val statsAvailable: Boolean = false,
  val leagueTableAvailable: Boolean = false,
  val mediaAvailable: Boolean = false,
  val lineupAvailable: Boolean = false,
  val oddsAvailable: Boolean = false
)
