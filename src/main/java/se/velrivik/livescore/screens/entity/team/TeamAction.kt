/*
 * Defines the closed set of user actions on a team screen, each carrying what its handler needs;
 * ShowSquad pairs a TeamId with a View.
 */
package se.velrivik.livescore.screens.entity.team

import android.view.View

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.ids.TeamId

sealed class TeamAction {
    data class PlayerClick(val player: Player) : TeamAction()
    data class TournamentClick(val tournament: Tournament) : TeamAction()
    data class ShowSquad(val bundle: Pair<TeamId, View>) : TeamAction()
    data class FollowTeam(val team: Team) : TeamAction()
    data class UnfollowTeam(val team: Team) : TeamAction()
}
