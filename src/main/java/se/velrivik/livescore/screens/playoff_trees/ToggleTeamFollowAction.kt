/*
 * Passes a team and its requested follow value unchanged to matchState.toggleTeamFollow.
 */
package se.velrivik.livescore.screens.playoff_trees

import se.velrivik.livescore.domain.Team

private class ToggleTeamFollowAction(
    private val matchState: MatchState
) : (Team, Boolean) -> Unit {

    override fun invoke(team: Team, newValue: Boolean) = matchState.toggleTeamFollow(team, newValue)
}
