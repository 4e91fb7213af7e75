/*
 * Holds the optional home and away lineups of one match and answers questions across both: whether
 * any exists, which one belongs to a team id, all their pitch and bench players, and whether
 * either formation has enough parts. Indicators from a map keyed by player id are written onto
 * every player with a positive id, replacing whatever they held before.
 */
package se.velrivik.livescore.model.remote.old_entities

import se.velrivik.livescore.model.PlayerLineupIndicators

class MatchLineup {
    var homeTeamLineup: Lineup? = null
    var awayTeamLineup: Lineup? = null

    fun hasAtLeastOneLineup(): Boolean =
            homeTeamLineup != null || awayTeamLineup != null


    /**
     * Home is checked first, so it is returned when both lineups carry the same team id.
     */
    fun getLineupForTeam(teamId: Long?): Lineup? =
            when (teamId) {
                homeTeamLineup?.teamId -> homeTeamLineup
                awayTeamLineup?.teamId -> awayTeamLineup
                else -> null
            }

    fun getPlayersFromLineups(): List<Player> {
            // Missing lineups or lists count as empty, so the order is home pitch, home bench,
            // away pitch, then away bench.
            val homePlayers = homeTeamLineup?.pitch.orEmpty() + homeTeamLineup?.bench.orEmpty()
            val awayPlayers = awayTeamLineup?.pitch.orEmpty() + awayTeamLineup?.bench.orEmpty()
            return homePlayers + awayPlayers
        }

    fun hasAtLeastOneCorrectFormation(): Boolean =
            isFormationCorrect(homeTeamLineup?.formation) || isFormationCorrect(awayTeamLineup?.formation)

    // A formation such as "4-4-2" must consist of at least three parts
    private fun isFormationCorrect(formation: String?): Boolean {
        // Null or empty gives false; "4-4-2" splits into 3 parts and passes, while "4-4-" loses
        // its trailing empty part and fails with 2.
        return formation?.takeIf { it.isNotEmpty() }?.run {
            split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray().size >= 3
        } ?: false
    }

    fun addIndicatorsToPlayers(indicators: HashMap<Long, PlayerLineupIndicators>) {
        homeTeamLineup?.apply {
            addIndicatorsToPLayers(indicators, pitch)
            addIndicatorsToPLayers(indicators, bench)
        }
        awayTeamLineup?.apply {
            addIndicatorsToPLayers(indicators, pitch)
            addIndicatorsToPLayers(indicators, bench)
        }
    }

    private fun addIndicatorsToPLayers(indicators: HashMap<Long, PlayerLineupIndicators>, players: List<Player>) {
        players.forEach { player ->
            if (player.id > 0) {
                // Players absent from the map get a fresh default object rather than keeping an
                // old one; ids of zero or below are left untouched.
                player.playerLineupIndicators = if (indicators.containsKey(player.id)) indicators[player.id] else PlayerLineupIndicators()
            }
        }
    }

    override fun toString(): String {
        return "MatchLineups{" +
                "homeTeamLineup=" + homeTeamLineup +
                ", awayTeamLineup=" + awayTeamLineup +
                '}'
    }

}
