/*
 * Defines the home screen's data contract: Rx streams of home teams, followed items, network
 * matches and cached matches, plus a synchronous read of the latest network state.
 */
package se.velrivik.livescore.screens.home

import io.reactivex.Observable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.screens.home.model.MatchesCacheResult
import se.velrivik.livescore.screens.home.model.MatchesNetworkResult

interface HomeRepository {

    fun getHomeTeams(): Observable<List<Team>>

    fun getFollowedTeams(): Observable<GetFollowedItemsResult>

    /**
     * Emits network results for the matches of the given team and player ids.
     */
    fun getMatchesFromNetwork(teamIds: List<Long>, playerIds: List<Long>): Observable<MatchesNetworkResult>

    fun observeMatchesFromCache(): Observable<MatchesCacheResult>

    /**
     * Gives the last network state, or the success marker if there is none yet.
     */
    fun lastNetworkState(): MatchesNetworkResult
}
