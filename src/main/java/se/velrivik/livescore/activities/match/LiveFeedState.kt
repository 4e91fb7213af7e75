/*
 * Models each stage of loading a live feed as a sealed hierarchy: Progress while loading, Error
 * carrying the failure, and two Content variants with the same feed and ad data. Because the
 * hierarchy is sealed, a `when` over it can cover every case without an else branch.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed

sealed class LiveFeedState {
    object Progress : LiveFeedState()
    data class Error(val error: Throwable) : LiveFeedState()
    /**
     * Ads and Events have identical fields, so only the subtype tells them apart. Data-class
     * equality treats an Ads and an Events as unequal even when their lists match.
     */
    sealed class Content : LiveFeedState() {
        /**
         * The ad half of each pair is nullable, so a feed entry may carry no ad.
         */
        abstract val liveFeedAndAdList: List<Pair<LiveFeed, ForzaAdContract?>>
        abstract val adByLiveFeedId: Map<Long, ForzaAdContract>

        data class Ads(
            override val liveFeedAndAdList: List<Pair<LiveFeed, ForzaAdContract?>>,
            override val adByLiveFeedId: Map<Long, ForzaAdContract>
        ) : Content()

        data class Events(
            override val liveFeedAndAdList: List<Pair<LiveFeed, ForzaAdContract?>>,
            override val adByLiveFeedId: Map<Long, ForzaAdContract>
        ) : Content()
    }
}
