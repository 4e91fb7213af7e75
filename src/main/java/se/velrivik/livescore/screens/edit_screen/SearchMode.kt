/*
 * Each search mode pairs a SearchType value string with the fixed label kept in trackingValue.
 */
package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.multiball.api.model.entities.SearchType

enum class SearchMode(val searchType: String, val trackingValue: String) {
    TEAMS(SearchType.TEAM.value, "Teams"),
    TOURNAMENTS(SearchType.TOURNAMENT.value, "Competitions"),
    PLAYERS(SearchType.PLAYER.value, "Players"),
    /**
     * The combined mode takes its searchType from SearchType.getTypesString over both TEAM and
     * TOURNAMENT.
     */
    TEAMS_AND_TOURNAMENTS(SearchType.getTypesString(SearchType.TEAM, SearchType.TOURNAMENT), "Teams and Competitions")
}
