/*
 * Startup guide actions: four carry a ConfigTeam to follow, unfollow, toggle notifications for, or
 * make home team; two are plain signals.
 */
package se.velrivik.livescore.startup_guide.data.model

sealed class StartupGuideAction {
    data class AddFollowedTeam(val team: ConfigTeam) : StartupGuideAction()
    data class ToggleNotifications(val configTeam: ConfigTeam) : StartupGuideAction()
    data class RemoveFollowedTeam(val team: ConfigTeam) : StartupGuideAction()
    data class SetHomeTeam(val team: ConfigTeam) : StartupGuideAction()
    object Finish : StartupGuideAction()
    object RefreshPopularTeams : StartupGuideAction()
}
