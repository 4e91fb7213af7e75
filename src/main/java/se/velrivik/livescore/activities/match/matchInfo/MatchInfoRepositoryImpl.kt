/*
 * Serves data for one match, fixed by the matchId given at construction. Match info comes from the
 * remote data source and is mapped to the domain model. Followed tournaments come from the local
 * followed-items source. Following and unfollowing go through the follow interactor, tagged with
 * the MATCHINFO source value.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.Completable
import io.reactivex.Observable
import logging.logError
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.utils.tracking.Value

class MatchInfoRepositoryImpl(
    private val multiballDataSource: MultiballDataSource,
    private val followedItemsDataSource: FollowedItemsDataSource,
    private val followInteractor: FollowInteractor,
    private val matchId: Long
) : MatchInfoRepository {

    override fun addFollowedTournament(tournament: Tournament): Completable =
        followInteractor.followTournament(tournament, Value.MATCHINFO.value)

    override fun getFollowedTournaments(): Observable<List<Tournament>> =
        followedItemsDataSource.observeFollowedTournaments()
            .map {
                // An error result is logged and turned into an empty list, so subscribers see no
                // followed tournaments rather than an error from this map.
                when (it) {
                    is GetFollowedItemsResult.Success -> it.tournaments
                    is GetFollowedItemsResult.Error -> {
                        "GetFollowedItemsResult error = ${it.error}.".logError()
                        emptyList()
                    }
                }
            }

    override fun getMatchInfo(): Observable<MatchInfo> =
        with(multiballDataSource.getMatchInfo(matchId)) {
            map {
                // The mapper needs both baseUrl and the image templates to build domain URLs.
                // Dropping either one changes the mapped result.
                val urlTemplate = it.urlTemplates.baseUrl
                it.data.toDomain(urlTemplate, it.urlTemplates.imageTemplates)
            }
        }

    /**
     * Unfollows by id only, with the same MATCHINFO value that following uses.
     */
    override fun removeFollowedTournament(tournamentId: Long): Completable =
        followInteractor.unfollowTournament(tournamentId, Value.MATCHINFO.value)
}
