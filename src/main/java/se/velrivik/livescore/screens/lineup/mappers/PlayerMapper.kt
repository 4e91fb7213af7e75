/*
 * Wraps domain players as lineup rows for one team, marking the captain and attaching each
 * player's indicators. The list version applies the same flags to every player.
 */
package se.velrivik.livescore.screens.lineup.mappers

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

fun Player.toLineupPlayer(
    substitute: Boolean,
    homeTeam: Boolean,
    captainId: Long?,
    playerIndicators: Map<String, PlayerIndicators>
): LineupPlayer {
    // A null captainId marks nobody as captain.
    val isCaptain = captainId != null && id == captainId
    // Indicators are looked up by toKey(), and a player with no entry gets default
    // PlayerIndicators rather than null.
    val playerIndicator = playerIndicators[this.toKey()] ?: PlayerIndicators()
    return LineupPlayer(
        player = this,
        isSubstitute = substitute,
        homeTeam = homeTeam,
        isCaptain = isCaptain,
        absences = emptyList(),
        suspensions = emptyList(),
        playerIndicators = playerIndicator
    )
}

fun List<Player>.toLineupPlayer(
    substitute: Boolean,
    homeTeam: Boolean,
    captainId: Long?,
    playerIndicators: Map<String, PlayerIndicators>
): List<LineupPlayer> = map { it.toLineupPlayer(substitute, homeTeam, captainId, playerIndicators) }
