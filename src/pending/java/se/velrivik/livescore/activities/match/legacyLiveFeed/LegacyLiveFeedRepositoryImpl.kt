/*
 * Fetches a match's legacy live feed from the multiball data source and stadium coordinates from
 * the stadium service. Each outcome is wrapped as a success or error result. The match and team
 * ids are fixed at construction, so one instance serves one match. Both streams catch errors with
 * onErrorReturn, so neither terminates with an error downstream.
 */
package se.velrivik.livescore.activities.match.legacyLiveFeed

import se.velrivik.livescore.utils.rx.Observable
import se.velrivik.livescore.domain.Manager
import se.velrivik.livescore.domain.MapCoordinates
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.model.remote.old_entities.Stadium
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.service.StadiumService

class LegacyLiveFeedRepositoryImpl(
    private val multiballDataSource: MultiballDataSource,
    private val stadiumService: StadiumService,
    private val schedulers: SchedulersFactory,
    private val matchId: Long,
    private val homeTeamId: Long,
    private val awayTeamId: Long
) : LegacyLiveFeedRepository {

    /**
     * Returns the first manager whose teamId matches, or null when none does.
     */
    private fun List<Manager>.managerForTeam(teamId: Long) = find { it.teamId == teamId }

    override fun getLiveFeed(): Observable<LegacyLiveFeedResult> = multiballDataSource
        .getLegacyLiveFeed(
            matchId = matchId
        )
        .map { liveFeed ->
            val managers = liveFeed.liveFeed.managers.toDomain()
            // Both managers are searched in the same mapped list by team id; a team with no
            // matching manager leaves its field null.
            LegacyLiveFeedResult.Success(
                homeTeamManager = managers.managerForTeam(homeTeamId),
                awayTeamManager = managers.managerForTeam(awayTeamId),
                referees = liveFeed.liveFeed.referees.toDomain(),
                stadium = liveFeed.liveFeed.stadium.toDomain()
            )
        }.onErrorReturn { LegacyLiveFeedResult.Error(it) }

    /**
     * The lookup runs on the io scheduler and results are delivered on commonPool. The empty
     * Stadium fallback still yields Success, carrying whatever latitude and longitude a default
     * Stadium holds.
     */
    override fun getStadiumCoordinates(
        id: Int
    ): Observable<StadiumCoordinatesResult> =
        // Cached stadium first, then a fresh fetch, else an empty stadium
        Observable.fromCallable { stadiumService.getStadiumById(id) ?: stadiumService.fetchNew(id) ?: Stadium() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { stadium ->
                StadiumCoordinatesResult.Success(
                    MapCoordinates(stadium.latitude, stadium.longitude)
                )
            }
            .onErrorReturn { StadiumCoordinatesResult.Error(it) }
}
