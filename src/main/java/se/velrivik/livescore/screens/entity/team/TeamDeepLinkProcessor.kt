/*
 * Resolves a team deep link into an Either holding a Team. First a delegated default processor
 * maps the link's team id to a multiball id. Then, for a successful id, the team is fetched from
 * the multiball service. A failure at either step comes out as a Left value rather than as a
 * stream error.
 */
package se.velrivik.livescore.screens.entity.team

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import io.reactivex.Observable

import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.TeamDeepLink
import se.velrivik.livescore.deeplinking.deeplink_processor.CommonDeepLinkProcessor
import se.velrivik.livescore.deeplinking.deeplink_processor.DefaultCommonDeepLinkProcessor
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.EntityType
import se.velrivik.livescore.schedulers.SchedulersFactory

class TeamDeepLinkProcessor(
    private val demuxDataSource: DemuxDataSource,
    private val schedulers: SchedulersFactory,
    private val dataSource: MultiballService,
) : CommonDeepLinkProcessor {

    /**
     * The delegate is built from the same demux source and schedulers this class receives, so id
     * resolution uses them too.
     */
    private val defaultProcessor = DefaultCommonDeepLinkProcessor(demuxDataSource, schedulers)

    override fun getMultiballId(teamId: Long, deepLink: DeepLink, entityType: EntityType): Observable<Either<Throwable, Long>> =
        defaultProcessor.getMultiballId(teamId, deepLink, entityType)

    fun getMultiballTeam(teamDeepLink: TeamDeepLink): Observable<Either<Throwable, Team>> {
        val teamIdEither = getMultiballId(teamDeepLink.teamId, teamDeepLink, EntityType.TEAM)
        // switchMap drops an in-flight fetch when a newer id result arrives, so only the latest
        // id's team is emitted.
        return teamIdEither.switchMap<Either<Throwable, Team>> {
            when (it) {
                is Either.Right -> {
                    fetchTeam(it.b, dataSource, schedulers)
                        .map<Either<Throwable, Team>> { team -> team.right() }
                        .onErrorReturn {
                            // A failed fetch becomes a Left value instead of an error signal, so
                            // the outer stream keeps emitting.
                            it.left()
                        }
                }
                is Either.Left -> {
                    // A failed id lookup is passed through as Left without calling the service.
                    Observable.just(it.a.left())
                }
            }
        }
    }

}
