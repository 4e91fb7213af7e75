/*
 * Turns a tournament deep link into an Observable of Either, holding either an error or a Long id.
 * It does this by passing the link's tournamentId and EntityType.TOURNAMENT to a
 * DefaultCommonDeepLinkProcessor, which is built once from the given data source and schedulers.
 */
package se.velrivik.livescore.screens.entity.tournament

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.TournamentDeepLink
import se.velrivik.livescore.deeplinking.deeplink_processor.CommonDeepLinkProcessor
import se.velrivik.livescore.deeplinking.deeplink_processor.DefaultCommonDeepLinkProcessor
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.EntityType
import se.velrivik.livescore.schedulers.SchedulersFactory

class TournamentDeepLinkProcessor(demuxDataSource: DemuxDataSource, schedulers: SchedulersFactory) : CommonDeepLinkProcessor {

    private val defaultProcessor: DefaultCommonDeepLinkProcessor

    init {
        defaultProcessor = DefaultCommonDeepLinkProcessor(demuxDataSource, schedulers)
    }

    fun getMultiballTournamentId(tournamentDeepLink: TournamentDeepLink): Observable<Either<Throwable, Long>> {
        return getMultiballId(tournamentDeepLink.tournamentId, tournamentDeepLink, EntityType.TOURNAMENT)
    }

    /**
     * Forwards all three arguments unchanged to the wrapped default processor. Despite the
     * parameter name tournamentId, any entity type and id passed in are handled the same way.
     */
    override fun getMultiballId(tournamentId: Long, deepLink: DeepLink, entityType: EntityType): Observable<Either<Throwable, Long>> {
        return defaultProcessor.getMultiballId(tournamentId, deepLink, entityType)
    }

}
