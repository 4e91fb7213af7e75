package se.velrivik.livescore.activities.match

import io.reactivex.Observable as q_2
import se.velrivik.livescore.domain.Stat
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed

interface LiveFeedFacade {
    fun getMatchStats(): q_2<List<Stat>>

    /**
     * Only feeds take a refresh flag; match stats have none.
     */
    fun getLiveFeeds(forceRefresh: Boolean): q_2<List<LiveFeed>>
}
