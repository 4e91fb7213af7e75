/*
 * Holds a match's optional home and away lineups and answers questions across both. It reports
 * whether either lineup exists, finds the lineup for a team id, and checks whether any formation
 * has at least three dash-separated parts. It also attaches per-player indicators from a map to
 * the pitch and bench players of each lineup that is present.
 */
package se.velrivik.livescore.model.remote

import se.velrivik.livescore.model.PlayerLineupIndicators

class MatchLineup {
  var homeTeamLineup: Lineup? = null
  var awayTeamLineup: Lineup? = null

  fun hasAtLeastOneLineup(): Boolean {
    var hasAtLeastOneLineup = false
    if (homeTeamLineup != null) {
      hasAtLeastOneLineup = true
    }
    if (awayTeamLineup != null) {
      hasAtLeastOneLineup = true
    }
    return hasAtLeastOneLineup
  }

  /**
   * Home is checked before away, so if both lineups carry the same team id the home one is
   * returned. A null id or no match gives null.
   */
  fun getLineupForTeam(teamId: Long?): Lineup? {
    if (teamId == null) return null
    if (homeTeamLineup != null && teamId == homeTeamLineup!!.teamId) {
      return homeTeamLineup
    } else if (awayTeamLineup != null && teamId == awayTeamLineup!!.teamId) {
      return awayTeamLineup
    }
    return null
  }

  fun addIndicatorsToPlayers(indicators: HashMap<Long, PlayerLineupIndicators>) {
    if (homeTeamLineup != null) {
      addIndicatorsToPLayers(indicators, homeTeamLineup!!.pitch)
      addIndicatorsToPLayers(indicators, homeTeamLineup!!.bench)
    }
    if (awayTeamLineup != null) {
      addIndicatorsToPLayers(indicators, awayTeamLineup!!.pitch)
      addIndicatorsToPLayers(indicators, awayTeamLineup!!.bench)
    }
  }

  /**
   * Only players with a positive id are changed. A player whose id is missing from the map gets a
   * fresh default PlayerLineupIndicators instead of keeping its previous value.
   */
  private fun addIndicatorsToPLayers(playerLineupIndicatorsHashMap: HashMap<Long, PlayerLineupIndicators>, players: List<Player>) {
    for (player in players) {
      if (player.id > 0) {
        player.playerLineupIndicators = if (playerLineupIndicatorsHashMap.containsKey(player.id)) playerLineupIndicatorsHashMap[player.id] else PlayerLineupIndicators()
      }
    }
  }

  fun hasAtLeastOneCorrectFormation(): Boolean {
    var hasCorrectFormation = false
    if (homeTeamLineup != null) hasCorrectFormation = hasCorrectFormation || isFormationCorrect(homeTeamLineup!!.formation)
    if (awayTeamLineup != null) hasCorrectFormation = hasCorrectFormation || isFormationCorrect(awayTeamLineup!!.formation)
    return hasCorrectFormation
  }

  /**
   * For example, "4-4-2" splits into three parts and passes, while "4-4" fails. Empty parts left
   * by a trailing dash are dropped before counting.
   */
  private fun isFormationCorrect(formation: String?): Boolean {
    if (formation == null || formation.isEmpty()) return false
    return formation.split("-".toRegex()).dropLastWhile(String::isEmpty).size >= 3
  }

  override fun toString(): String {
    return "MatchLineups{" +
      "homeTeamLineup=" + homeTeamLineup +
      ", awayTeamLineup=" + awayTeamLineup +
      '}'
  }
}
