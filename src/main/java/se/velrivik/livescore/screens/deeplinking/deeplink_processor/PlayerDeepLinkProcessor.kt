/*
 * Passes player deep links to a DefaultCommonDeepLinkProcessor built from the same data source and
 * schedulers. getMultiballPlayerId takes the id from the link and fixes the entity type to PLAYER,
 * while getMultiballId forwards any id, link and type unchanged.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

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
     * Created once per instance, so both methods go through the same default processor.
     */
    private val defaultProcessor = DefaultCommonDeepLinkProcessor(demuxDataSource, schedulers)   
    
    fun getMultiballPlayerId(playerDeepLink: PlayerDeepLink) =
        getMultiballId(playerDeepLink.playerId, playerDeepLink, EntityType.PLAYER)
    
    override fun getMultiballId(id: Long, deepLink: DeepLink, entityType: EntityType) =
        defaultProcessor.getMultiballId(id, deepLink, entityType)
}
