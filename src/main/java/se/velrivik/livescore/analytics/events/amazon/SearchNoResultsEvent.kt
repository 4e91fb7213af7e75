/*
 * Reports a search that returned no results to the Amazon tracker, deferred until the Completable
 * from accept is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class SearchNoResultsEvent constructor(
    private val context: String,
    private val searchMode: String,
    private val query: String,
    private val searchId: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // searchId is sent as decimal text in the timestamp argument, so 1700 becomes "1700".
        amazonTracker.recordSearchNoResults(
            context = context,
            searchMode = searchMode,
            query = query,
            timestamp = searchId.toString()
        )
    }

}
