/*
 * Holds the date string for one match list request.
 */
package se.velrivik.livescore.screens.match_list.interactor

data class MatchesRequest(
    val currentDate: String,
)
