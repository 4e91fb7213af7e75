/*
 * Contract for a playoff-tree match's state: the loaded match or a load error, follow and
 * notification status, and the actions that change them.
 */
package se.velrivik.livescore.screens.playoff_trees

import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus

interface MatchState {
    var match: MatchInfo?
    var error: Throwable?
    val isFollowed: Boolean
    val notificationStatus: MatchNotificationStatus
    fun toggleFollow(follow: Boolean)
    fun toggleTeamFollow(team: Team, follow: Boolean)
    fun toggleMute()
}
