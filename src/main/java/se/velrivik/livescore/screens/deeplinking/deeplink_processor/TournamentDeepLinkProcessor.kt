/*
 * Resolves tournament deep links into multiball tournament ids. It delegates both
 * CommonDeepLinkProcessor methods to a DefaultCommonDeepLinkProcessor built from the given demux
 * source and schedulers, and fetches nothing further.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.TournamentDeepLink
import se.velrivik.livescore.model.remote.data_source.DemuxDataSource
import se.velrivik.livescore.model.remote.data_source.EntityType
import se.velrivik.livescore.schedulers.SchedulersFactory

class TournamentDeepLinkProcessor(
    demuxDataSource: DemuxDataSource,
    schedulers: SchedulersFactory
) : CommonDeepLinkProcessor {
    private val defaultProcessor = DefaultCommonDeepLinkProcessor(demuxDataSource, schedulers)

    /**
     * Fixes the entity type to TOURNAMENT and returns the delegate's Observable of Either, whose
     * Left carries demux errors or unsupported versions.
     */
    fun getMultiballTournamentId(tournamentDeepLink: TournamentDeepLink) =
        getMultiballId(tournamentDeepLink.tournamentId, tournamentDeepLink, EntityType.TOURNAMENT)

    override fun getMonorailId(id: Long, deepLink: DeepLink) =
        defaultProcessor.getMonorailId(id, deepLink)

    override fun getMultiballId(id: Long, deepLink: DeepLink, entityType: EntityType) =
        defaultProcessor.getMultiballId(id, deepLink, entityType)
}
