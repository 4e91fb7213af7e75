package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.utils.tracking.Value

class SearchResponseEvent constructor(
    private val context: String,
    private val searchMode: String,
    private val responseTimeMs: Long,
    private val resultCount: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // Timing and count are sent as decimal strings, so 350 ms gives "350". Source, failure
        // mode, query and version are fixed for every call, so query always goes out empty.
        amazonTracker.recordSearchResponse(
            context = context,
            searchMode=searchMode,
            responseTimeMs = responseTimeMs.toString(),
            resultCount = resultCount.toString(),
            resultSource = Value.SERVER.value,
            failureMode = 0,
            query = "",
            version = 1
        )
    }

}
