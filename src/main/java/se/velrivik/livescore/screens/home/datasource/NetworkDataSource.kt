/*
 * Declares the network fetch of home matches for given team and player ids, as a stream of
 * results.
 */
package se.velrivik.livescore.screens.home.datasource

import io.reactivex.Observable
import se.velrivik.livescore.screens.home.model.MatchesNetworkResult

interface NetworkDataSource {
    fun getMatchesForHome(teamIds: List<Long>, playerIds: List<Long>): Observable<MatchesNetworkResult>
}
