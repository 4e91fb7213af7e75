/*
 * Pairs a player with statistics that may be absent.
 */
package se.velrivik.livescore.multiball.screens.player_details.model

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerStats

data class PlayerDetails(
    val player: Player,
    val stats: PlayerStats?
)
