/*
 * Navigation contract the lineup screen uses to open a player's details.
 */
package se.velrivik.livescore.screens.lineup

interface LineupRouter {
    fun showPlayer(state: LineupState.ShowPlayer)
}
