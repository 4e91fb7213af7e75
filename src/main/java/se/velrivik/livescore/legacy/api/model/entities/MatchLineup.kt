/*
 * Holds a match's optional home and away lineups and works over both, home before away and pitch
 * before bench, treating a missing lineup or a null pitch or bench as empty.
 */
package se.velrivik.livescore.legacy.api.model.entities

class MatchLineup {

    var homeTeamLineup: Lineup? = null
    var awayTeamLineup: Lineup? = null

    /**
     * Players with an id of 0 or less keep their indicators; any other player missing from the map
     * is overwritten with a fresh default PlayerLineupIndicators.
     */
    private fun addIndicatorsToPLayers(indicators: HashMap<Long, PlayerLineupIndicators>, players: List<Player>) {
        for (player in players) {
            if (player.id > 0)
                player.playerLineupIndicators = if (indicators.containsKey(player.id)) indicators[player.id] else PlayerLineupIndicators()
        }
    }

    fun addIndicatorsToPlayers(indicators: HashMap<Long, PlayerLineupIndicators>) {
        homeTeamLineup?.let {
            addIndicatorsToPLayers(indicators, it.pitch ?: listOf())
            addIndicatorsToPLayers(indicators, it.bench ?: listOf())
        }
        awayTeamLineup?.let {
            addIndicatorsToPLayers(indicators, it.pitch ?: listOf())
            addIndicatorsToPLayers(indicators, it.bench ?: listOf())
        }
    }

    private fun isFormationCorrect(formation: String?): Boolean {
        if (formation == null || formation.isEmpty()) {
            return false
        }
        // Only trailing empty pieces are dropped, so "4-4-2" gives three parts and passes, "4-4-"
        // gives two and fails, and "4--2" keeps its inner empty piece and passes.
        val split = formation.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return split.size >= 3
    }

    fun getLineupForTeam(teamId: Long?): Lineup? {
        // Branches are tried in order, so a team id shared by both lineups returns home, and a
        // null teamId with no home lineup matches and returns null without checking away.
        return when (teamId) {
            homeTeamLineup?.teamId -> homeTeamLineup
            awayTeamLineup?.teamId -> awayTeamLineup
            else -> null
        }
    }

    fun getPlayersFromLineups(): List<Player> {
        return (homeTeamLineup?.pitch ?: listOf()) +
                (homeTeamLineup?.bench ?: listOf()) +
                (awayTeamLineup?.pitch ?: listOf()) +
                (awayTeamLineup?.bench ?: listOf())
    }

    fun hasAtLeastOneCorrectFormation(): Boolean {
        val homeFormationCorrect = isFormationCorrect(homeTeamLineup?.formation)
        val awayFormationCorrect = isFormationCorrect(awayTeamLineup?.formation)
        return homeFormationCorrect || awayFormationCorrect
    }

    fun hasAtLeastOneLineup(): Boolean = homeTeamLineup != null || awayTeamLineup != null

    override fun toString(): String {
        return "MatchLineups{" +
                "homeTeamLineup=" + homeTeamLineup +
                ", awayTeamLineup=" + awayTeamLineup +
                '}'
    }
}
