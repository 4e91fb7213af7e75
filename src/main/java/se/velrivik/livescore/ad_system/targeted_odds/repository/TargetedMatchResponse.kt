/*
 * Models three lookup results: a targeted match found, no match, or a failure carrying its error.
 */
package se.velrivik.livescore.ad_system.targeted_odds.repository

import se.velrivik.livescore.domain.Match

sealed class TargetedMatchResponse {
    data class WithMatch(val match: Match) : TargetedMatchResponse()
    object NoMatch : TargetedMatchResponse()
    data class Error(val error: Throwable) : TargetedMatchResponse()
}
