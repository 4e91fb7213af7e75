package se.velrivik.livescore.activities.follow

/**
 * A player's follow state on the player page; changed is set when the user has just toggled it.
 */
data class FollowedPlayer(val followed: Boolean, val changed: Boolean = false)
