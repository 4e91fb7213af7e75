/*
 * Six constants naming follow, notification, mute and calendar menu choices.
 */
package se.velrivik.livescore.utils.uikit.match_item

enum class MatchMenuItem {
    MATCH_IS_FOLLOWED,
    HOME_TEAM_IS_FOLLOWED,
    AWAY_TEAM_IS_FOLLOWED,
    SET_NOTIFICATIONS,
    MUTE,
    ADD_TO_CALENDAR
}
