/*
 * Holds the two outcomes the player details screen can show: a failure carrying its Throwable, or
 * loaded content with the player and optional region and teams.
 */
package se.velrivik.livescore.screens.entity.player.details

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Team

sealed class PlayerDetailsState {
    data class Error(
        val error: Throwable,
    ) : PlayerDetailsState()

    data class Content(
        val player: Player,
        val playerRegion: Region?,
        val playerRegularTeam: Team?,
        val playerNationalTeam: Team?,
    ) : PlayerDetailsState()
}
