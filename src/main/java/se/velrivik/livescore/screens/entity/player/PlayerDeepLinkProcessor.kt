/*
 * Resolves a player deep link to a multiball id by passing the link's playerId with
 * EntityType.PLAYER to a DefaultCommonDeepLinkProcessor, which does all of the resolving.
 */
package se.velrivik.livescore.screens.entity.player

import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.PlayerDeepLink
import se.velrivik.livescore.deeplinking.deeplink_processor.CommonDeepLinkProcessor
import se.velrivik.livescore.deeplinking.deeplink_processor.DefaultCommonDeepLinkProcessor
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.EntityType
import se.velrivik.livescore.schedulers.SchedulersFactory

class PlayerDeepLinkProcessor(
    private val demuxDataSource: DemuxDataSource,
    private val schedulers: SchedulersFactory
) : CommonDeepLinkProcessor {
    /**
     * Built once per instance from the same data source and schedulers, then reused by every call.
     */
    private val defaultDeepLinkProcessor = DefaultCommonDeepLinkProcessor(demuxDataSource, schedulers)

    fun getMultiballPlayerId(playerDeepLink: PlayerDeepLink) =
        getMultiballId(playerDeepLink.playerId, playerDeepLink, EntityType.PLAYER)

    /**
     * Pure delegation, so the result type is whatever the default processor returns.
     */
    override fun getMultiballId(
        id: Long,
        deepLink: DeepLink,
        entityType: EntityType
    ) = defaultDeepLinkProcessor.getMultiballId(id, deepLink, entityType)

}
