/*
 * Contract for fetching one date's matches from the network as results.
 */
package se.velrivik.livescore.screens.calendar.datasource

import io.reactivex.Observable
import se.velrivik.livescore.screens.calendar.repository.MatchesNetworkResult

internal interface NetworkDataSource {
    fun getMatches(date: String): Observable<MatchesNetworkResult>
}
