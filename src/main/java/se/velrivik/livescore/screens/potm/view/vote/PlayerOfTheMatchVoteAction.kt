/*
 * User inputs on the vote screen: choosing a player, which carries that player, and submitting the
 * vote.
 */
package se.velrivik.livescore.screens.potm.view.vote

import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

sealed class PlayerOfTheMatchVoteAction {
    data class SelectPlayer(val player: LineupPlayer) : PlayerOfTheMatchVoteAction()
    object Submit : PlayerOfTheMatchVoteAction()
}
