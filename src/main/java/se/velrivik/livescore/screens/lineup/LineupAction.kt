/*
 * Lists the lineup screen's inputs: a periodic refresh signal and a tap carrying the chosen
 * player.
 */
package se.velrivik.livescore.screens.lineup

import se.velrivik.livescore.core.Action
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

sealed class LineupAction : Action {
    object IntervalRefresh : LineupAction()
    data class ClickPlayer(val player: LineupPlayer) : LineupAction()
}
