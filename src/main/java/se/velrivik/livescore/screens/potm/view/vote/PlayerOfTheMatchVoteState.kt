/*
 * Models the player-of-the-match voting screen as a closed set of states: initial, error,
 * finished, content with an optional chosen player, and voted. Each content variant wraps the
 * matching lineup content variant. Selecting a player returns a copy of the same variant with only
 * the selection replaced, so the lineup layout stays while the choice changes.
 */
package se.velrivik.livescore.screens.potm.view.vote

import se.velrivik.livescore.screens.lineup.LineupState
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

sealed class PlayerOfTheMatchVoteState() {

    object Init : PlayerOfTheMatchVoteState()

    data class Error(
        val error: Throwable
    ) : PlayerOfTheMatchVoteState()

    object Finished : PlayerOfTheMatchVoteState()

    sealed class Content() : PlayerOfTheMatchVoteState() {

        /**
         * Each subclass narrows this to its matching LineupState.Content subtype, so a variant can
         * only hold its own lineup layout.
         */
        abstract val lineupState: LineupState.Content

        abstract val selectedPlayer: LineupPlayer?

        abstract fun selectPlayer(player: LineupPlayer): PlayerOfTheMatchVoteState


        data class HomeTeamFormation(override val lineupState: LineupState.Content.HomeTeamFormation, override val selectedPlayer: LineupPlayer? = null) : Content() {

            override fun selectPlayer(player: LineupPlayer): HomeTeamFormation {
                // copy keeps lineupState, replaces any earlier selection and leaves the receiver
                // unchanged.
                return this.copy(selectedPlayer = player)
            }
        }
        data class AwayTeamFormation(override val lineupState: LineupState.Content.AwayTeamFormation, override val selectedPlayer: LineupPlayer? = null) : Content() {

            override fun selectPlayer(player: LineupPlayer): AwayTeamFormation {
                return this.copy(selectedPlayer = player)
            }
        }
        data class BothTeamsFormation(override val lineupState: LineupState.Content.BothTeamFormation, override val selectedPlayer: LineupPlayer? = null) : Content() {

            override fun selectPlayer(player: LineupPlayer): BothTeamsFormation {
                return this.copy(selectedPlayer = player)
            }
        }
        data class NoFormation(override val lineupState: LineupState.Content.NoFormation, override val selectedPlayer: LineupPlayer? = null) : Content() {

            override fun selectPlayer(player: LineupPlayer): NoFormation {
                return this.copy(selectedPlayer = player)
            }
        }
    }

    /**
     * Holds only the voted player's id, not the lineup.
     */
    data class Voted(
        val playerId: Long
    ) : PlayerOfTheMatchVoteState()
}
