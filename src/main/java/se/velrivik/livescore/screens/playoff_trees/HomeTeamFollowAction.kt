/*
 * Flips the home team's follow state from a menu by passing the opposite of the captured
 * homeFollowed flag to the toggle callback, then dismisses the menu.
 */
package se.velrivik.livescore.screens.playoff_trees

import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Team

private class HomeTeamFollowAction(
    private val onToggleTeamFollow: (Team, Boolean) -> Unit,
    private val match: MatchInfo,
    private val homeFollowed: Boolean,
    private val onDismissMenu: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onToggleTeamFollow(match.homeTeam, !homeFollowed)
        onDismissMenu()
    }
}
