/*
 * Holds the callbacks a match view can invoke for user actions on a match and its two teams.
 */
package se.velrivik.livescore.platform.components.match

data class MatchActions(
    val toggleMute: () -> Unit,
    val addToCalendar: () -> Unit,
    val follow: (Boolean) -> Unit,
    val followHomeTeam: (Boolean) -> Unit,
    val followAwayTeam: (Boolean) -> Unit,
    val editNotifications: () -> Unit,
    val openMatch: () -> Unit,
)
