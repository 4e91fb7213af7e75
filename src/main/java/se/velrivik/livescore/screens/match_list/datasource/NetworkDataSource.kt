/*
 * Declares the network source that fetches matches for a date string as an Observable of network
 * results.
 */
package se.velrivik.livescore.screens.match_list.datasource

import io.reactivex.Observable

import se.velrivik.livescore.screens.match_list.repository.MatchesNetworkResult

interface NetworkDataSource {

    fun getMatches(date: String): Observable<MatchesNetworkResult>

}
