/*
 * Declares a source that picks a targeted match from given matches as a stream.
 */
package se.velrivik.livescore.ad_system.targeted_odds.repository

import io.reactivex.Observable
import se.velrivik.livescore.domain.Match

interface TargetedOddsRepository {
    fun getTargetedMatch(inputMatches: List<Match>): Observable<TargetedMatchResponse>
}
