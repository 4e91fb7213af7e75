/*
 * Contract for fetching a date's matches from the network, observing cached matches, reading the
 * last network state and watching the update interval.
 */
package se.velrivik.livescore.screens.match_list.repository

import io.reactivex.Observable

interface MatchListRepository {

  fun getMatchesFromNetwork(date: String): Observable<MatchesNetworkResult>

  fun observeMatchesCache(date: String): Observable<MatchesCacheResult>

  fun lastNetworkState(): MatchesNetworkResult

  fun observeUpdateIntervalValue(): Observable<Long>
}
