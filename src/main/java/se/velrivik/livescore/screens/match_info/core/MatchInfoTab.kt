/*
 * Tabs of the match info screen, each paired with a string key.
 */
package se.velrivik.livescore.screens.match_info.core

enum class MatchInfoTab(val key: String) {
    STATISTICS("statistics"),
    LIVE_TABLE("table"),
    EVENTS("events"),
    MEDIA("media"),
    LINEUP("lineups"),
    ODDS("odds"),
    PLAYOFF_TREE("playoff_tree")
}
