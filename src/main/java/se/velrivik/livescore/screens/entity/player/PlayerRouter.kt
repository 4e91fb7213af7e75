/*
 * Navigation contract that turns a player action into opening a team or tournament screen.
 */
package se.velrivik.livescore.screens.entity.player

interface PlayerRouter {
    fun showTeam(state: PlayerAction.ShowTeam)
    fun showTournament(state: PlayerAction.ShowTournament)
}
