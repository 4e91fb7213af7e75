/*
 * Models what a player details screen can show: loaded details with a team-derived theme, or a
 * single error value.
 */
package se.velrivik.livescore.multiball.screens.player_details

import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetails
import se.velrivik.livescore.theme.ForzaTheme

sealed class PlayerInfoState {
    data class PlayerInfo(
        val playerDetails: PlayerDetails,
        val theme: ForzaTheme
    ) : PlayerInfoState()

    object Error : PlayerInfoState()
}
