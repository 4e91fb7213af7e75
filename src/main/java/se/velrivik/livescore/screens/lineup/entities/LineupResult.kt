/*
 * Represents a lineup load as either a success holding optional home and away lineups plus
 * indicators, or an error. It also looks up a player who actually played, searching home before
 * away.
 */
package se.velrivik.livescore.screens.lineup.entities

import se.velrivik.livescore.domain.Lineup
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.domain.SubstituteStatus

fun LineupResult.Success.findPlayerThatPlayed(playerId: Long): Player? {
    return homeTeamLineup?.findPlayerThatPlayed(playerId, playerIndicators)
        ?: awayTeamLineup?.findPlayerThatPlayed(playerId, playerIndicators)
}

/**
 * Pitch players match at once, while bench players match only with an IN or IN_OUT substitute
 * status; null means no match in either list.
 */
private fun Lineup.findPlayerThatPlayed(playerId: Long, playerIndicators: Map<String, PlayerIndicators>?): Player? {
    pitch.find { it.id == playerId }?.let { return@findPlayerThatPlayed it }

    // A bench player only counts if he was substituted in
    for (player in bench) {
        if (player.id == playerId) {
            // A null indicator map or a missing key leaves the status null, so that bench player
            // is skipped.
            val playerIndicator = playerIndicators?.get(player.toKey())
            if (when (playerIndicator?.substituteStatus) {
                    SubstituteStatus.IN, SubstituteStatus.IN_OUT -> true
                    else -> false
                }) {
                return@findPlayerThatPlayed player
            }

        }
    }

    return null
}

sealed class LineupResult {
    data class Success(
        val homeTeamLineup: Lineup? = null,
        val awayTeamLineup: Lineup? = null,
        val playerIndicators: Map<String, PlayerIndicators>? = null
    ) : LineupResult()

    data class Error(val cause: Throwable) : LineupResult()
}
