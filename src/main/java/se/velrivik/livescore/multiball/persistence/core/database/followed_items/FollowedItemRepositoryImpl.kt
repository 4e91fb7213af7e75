/*
 * Implements the followed-items repository. Followed teams and tournaments come straight from the
 * data source. Followed matches come from the match DAO, are reduced to their ids, and are wrapped
 * in a result type so that failures arrive as values.
 */
package se.velrivik.livescore.multiball.persistence.core.database.followed_items

import io.reactivex.Scheduler
import io.reactivex.Observable

import java.util.concurrent.Executors

import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.schedulers.SchedulersFactory

class FollowedItemRepositoryImpl(
    private val dataSource: FollowedItemsDataSource,
    private val matchDao: MatchDao,
    schedulers: SchedulersFactory
) : FollowedItemsRepository {

    /**
     * A two-thread pool created for each repository instance and used only to subscribe to the
     * match DAO query.
     */
    private val scheduler: Scheduler = schedulers.from(Executors.newFixedThreadPool(2))

    override fun observeFollowedItems(): Observable<GetFollowedItemsResult> {
        return dataSource.observeFollowedItems()
    }

    override fun observeFollowedMatches(): Observable<GetFollowedMatchesIdsResult> {
        // onErrorReturn turns a DAO failure into a single Error item and then completes the
        // stream, so later database changes are not seen without resubscribing.
        return matchDao.getAllFollowedMatches()
            .subscribeOn(scheduler)
            .map<GetFollowedMatchesIdsResult> { GetFollowedMatchesIdsResult.Success(it.map { followedMatch -> followedMatch.id }) }
            .onErrorReturn { GetFollowedMatchesIdsResult.Error(it) }

    }
}
