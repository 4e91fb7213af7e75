/*
 * Interface for loading a date's matches from network or cache, following matches, and reading
 * followed items and the update interval, all as Rx Observables except lastNetworkState.
 */
package se.velrivik.livescore.screens.calendar.repository

import io.reactivex.Observable
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult

interface MatchListRepository {
    fun getMatchesFromNetwork(date: String): Observable<MatchesNetworkResult>
    /**
     * Returns a merged result type rather than the plain network result of the method above.
     */
    fun getMatchesFromNetwork2(date: String): Observable<MergedMatchesResult>
    fun observeMatchesCache(date: String): Observable<MatchesCacheResult>
    fun lastNetworkState(): MatchesNetworkResult
    fun addFollowedMatch(match: Match, date: String): Observable<InsertFollowedMatchResult>
    fun observeUpdateIntervalValue(): Observable<Long>
    fun getFollowedMatches(): Observable<GetFollowedMatchesIdsResult>
    fun getFollowedItems(): Observable<GetFollowedItemsResult>
}
