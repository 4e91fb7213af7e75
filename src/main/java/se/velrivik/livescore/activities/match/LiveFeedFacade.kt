/*
 * Contract that exposes a match's stats and its live feed entries as RxJava Observable streams.
 */
package se.velrivik.livescore.activities.match

import io.reactivex.Observable
import se.velrivik.livescore.domain.Stat
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed

interface LiveFeedFacade {
    fun getMatchStats(): Observable<List<Stat>>

    fun getLiveFeeds(forceRefresh: Boolean): Observable<List<LiveFeed>>
}
