/*
 * Pairs a date string with an odds-tab flag for ad requests.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_list

data class MatchListAdRequest(
    val date: String,
    val isOddsTab: Boolean
)
