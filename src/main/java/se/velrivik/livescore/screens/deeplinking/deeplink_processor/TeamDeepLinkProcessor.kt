/*
 * Turns a team deep link into a fetched Team. The link's team id is first converted to a multiball
 * id, then handed to TeamRepository. Both CommonDeepLinkProcessor methods delegate to a
 * DefaultCommonDeepLinkProcessor built from the same demux source and schedulers, so version
 * handling and error wrapping match the tournament processor.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import arrow.core.Either
import arrow.core.left
import io.reactivex.Observable
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.TeamDeepLink
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.model.remote.data_source.DemuxDataSource
import se.velrivik.livescore.model.remote.data_source.EntityType
import se.velrivik.livescore.multiball.screens.team_details.TeamRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.rx.observable.just

internal class TeamDeepLinkProcessor(
    private val demuxDataSource: DemuxDataSource,
    private val schedulers: SchedulersFactory,
    private val teamRepository: TeamRepository
) : CommonDeepLinkProcessor {

    /**
     * Each instance builds its own delegate from the constructor arguments.
     */
    private val defaultProcessor = DefaultCommonDeepLinkProcessor(demuxDataSource, schedulers)

    /**
     * A Left id result is re-emitted as a Left without calling the repository; only a Right id
     * triggers fetchTeam, whose Observable becomes the result.
     */
    fun getMultiballTeam(teamDeepLink: TeamDeepLink): Observable<Either<Throwable, Team>> =
        getMultiballId(teamDeepLink.teamId, teamDeepLink, EntityType.TEAM).switchMap { teamIdEither ->
            teamIdEither.fold(
                ifLeft = { error ->
                    error.left().just()
                },
                ifRight = { teamId ->
                    teamRepository.fetchTeam(teamId)
                }
            )
        }

    override fun getMonorailId(id: Long, deepLink: DeepLink) =
        defaultProcessor.getMonorailId(id, deepLink)

    override fun getMultiballId(id: Long, deepLink: DeepLink, entityType: EntityType) =
        defaultProcessor.getMultiballId(id, deepLink, entityType)
}
