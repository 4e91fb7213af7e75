package se.velrivik.livescore.screens.lineup.entities

import se.velrivik.livescore.domain.Lineup
import se.velrivik.livescore.domain.PlayerIndicators

sealed class LineupResult {
    /**
     * Every field defaults to null, so either team's lineup or the indicators may be absent.
     */
    data class Success(
        val homeTeamLineup: Lineup? = null,
        val awayTeamLineup: Lineup? = null,
        val playerIndicators: Map<String, PlayerIndicators>? = null
    ) : LineupResult()

    data class Error(val cause: Throwable) : LineupResult()
}
