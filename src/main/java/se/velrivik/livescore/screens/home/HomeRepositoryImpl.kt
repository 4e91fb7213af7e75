/*
 * Serves home screen data from a local database, a followed-items repository, a network source and
 * a matches cache. A network fetch runs through switchMap. On success, its team and player matches
 * are written to the cache and the success is then re-emitted; any other result passes through
 * unchanged. Each result also goes into a BehaviorRelay, which keeps only the latest state so
 * lastNetworkState can read it synchronously.
 */
package se.velrivik.livescore.screens.home

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam as DbHomeTeam
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.FollowedItemsRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.home.datasource.MatchesCacheDataSource
import se.velrivik.livescore.screens.home.datasource.NetworkDataSource
import se.velrivik.livescore.screens.home.datasource.StorageEntityError
import se.velrivik.livescore.screens.home.model.MatchesCacheResult
import se.velrivik.livescore.screens.home.model.MatchesNetworkResult
import se.velrivik.livescore.utils.kotlin.exhaustive
import logging.Logger

/**
 * Data source is local DB and network.
 * Matches received from network are saved to the local DB.
 */
class HomeRepositoryImpl(
    private val networkDataSource: NetworkDataSource,
    private val homeTeamDao: HomeTeamDao,
    private val followedItemsRepository: FollowedItemsRepository,
    private val matchesCacheDataSource: MatchesCacheDataSource,
    private val schedulers: SchedulersFactory
) : HomeRepository {

    /**
     * Network state holder for HomeScreen.
     * Stores and updates last state of network pipeline
     */
    private val networkStateRelay = BehaviorRelay.create<MatchesNetworkResult>()

    /**
     * Try to write data received from network to cache.
     */
    private fun updateCache(
        successMatches: MatchesNetworkResult.Success
    ): Observable<MatchesNetworkResult> =
        Completable.concat(
            listOf(
                matchesCacheDataSource.saveTeamsMatches(successMatches.teamsMatches),
                matchesCacheDataSource.savePlayersMatches(successMatches.playersMatches)
            )
        )
            .andThen(Observable.just<MatchesNetworkResult>(successMatches))
            .onErrorReturn { MatchesNetworkResult.Error.Unknown(StorageEntityError(it)) }
            .doOnNext { Logger.log("updateCache() - final result: ${it.javaClass}") }

    /**
     * Hands back the repository's stream as is, with no scheduler applied here.
     */
    override fun getFollowedTeams(): Observable<GetFollowedItemsResult> {
        return followedItemsRepository
            .observeFollowedItems()
    }

    /**
     * Maps each emitted list of database entities to domain teams; subscribeOn moves the DAO query
     * onto the io scheduler.
     */
    override fun getHomeTeams(): Observable<List<Team>> {
        return homeTeamDao.getHomeTeams()
            .map { it.map(DbHomeTeam::toDomain) }
            .subscribeOn(schedulers.io())
    }

    /**
     * Because of switchMap, a new emission from the network source disposes the previous result's
     * inner stream, including an unfinished cache write; every inner stream is delivered on the
     * commonPool scheduler.
     */
    override fun getMatchesFromNetwork(
        teamIds: List<Long>,
        playerIds: List<Long>
    ): Observable<MatchesNetworkResult> =
        networkDataSource.getMatchesForHome(teamIds, playerIds)
            .switchMap { networkResult ->
                val isNetworkSuccess = networkResult is MatchesNetworkResult.Success

                when {
                    isNetworkSuccess -> {
                        // Only the marker is stored, not the matches, and it is stored before the
                        // cache write, so a failed save emits Error.Unknown downstream while
                        // lastNetworkState still reports success.
                        networkStateRelay.accept(MatchesNetworkResult.SuccessMarker)
                        updateCache(networkResult as MatchesNetworkResult.Success)
                    }
                    else -> {
                        // Any non-success result is recorded as it is and re-emitted unchanged.
                        networkStateRelay.accept(networkResult)
                        Observable.just(networkResult)
                    }
                }.exhaustive
                    .observeOn(schedulers.commonPool())
            }

    override fun lastNetworkState(): MatchesNetworkResult {
        // Before the first network result the relay holds nothing, so value is null and
        // SuccessMarker is returned.
        return networkStateRelay.value ?: MatchesNetworkResult.SuccessMarker
    }

    override fun observeMatchesFromCache(): Observable<MatchesCacheResult> {
        return matchesCacheDataSource.observeHomeMatches()
    }
}
