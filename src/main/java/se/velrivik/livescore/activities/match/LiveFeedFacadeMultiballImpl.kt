/*
 * Adapts a MultiballDataSource to LiveFeedFacade for a single match. Match events become LiveFeed
 * lists through a MonorailEventFactory built from the match and team ids. Match statistics are
 * mapped to domain Stat lists. Both methods return the data source's Observable with a map
 * applied, so errors from the source reach the caller.
 */
package se.velrivik.livescore.activities.match

import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.domain.Stat
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain

class LiveFeedFacadeMultiballImpl(
    private val matchId: Long,
    homeTeamId: Long,
    awayTeamId: Long,
    private val multiballDataSource: MultiballDataSource
) : LiveFeedFacade {

    private val eventFactory = MonorailEventFactory(matchId, homeTeamId, awayTeamId)

    override fun getLiveFeeds(forceRefresh: Boolean): Observable<List<LiveFeed>> =
        multiballDataSource.getMatchEvents(matchId)
            .map { eventFactory.build(it) }

    /**
     * doOnError only logs the failure, and the error still reaches the subscriber. The mapper is
     * given matchId along with the raw statistics list.
     */
    override fun getMatchStats(): Observable<List<Stat>> =
        multiballDataSource.getMatchStatistics(matchId)
            .map { it.statistics.toDomain(matchId) }
            .doOnError { Logger.logError("getMatchStats error. Error = $it") }
}
