/*
 * Receives player info states for the player details screen.
 */
package se.velrivik.livescore.multiball.screens.player_details

interface PlayerDetailsView {

    fun consumePlayerInfoState(state: PlayerInfoState)

}
