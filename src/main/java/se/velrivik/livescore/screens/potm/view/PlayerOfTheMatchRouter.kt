/*
 * Abstracts navigation to the vote screen, driven by a content state.
 */
package se.velrivik.livescore.screens.potm.view

interface PlayerOfTheMatchRouter {
  fun startVoteScreen(state: PlayerOfTheMatchState.Content)
}
