/*
 * Pairs a player with optional stats, so consumers must handle null stats.
 */
package se.velrivik.livescore.multiball.screens.player_details

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerStats

data class PlayerDetails(
    val player: Player,
    val stats: PlayerStats?
)
