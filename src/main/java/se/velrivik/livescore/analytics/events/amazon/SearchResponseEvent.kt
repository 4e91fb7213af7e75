package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.utils.tracking.Value

class SearchResponseEvent constructor(
    private val context: String,
    private val searchMode: String,
    private val responseTimestamp: Long,
    private val requestTimestamp: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // Both times are sent as decimal strings. Source, sequence number, response id and version
        // are fixed for every call.
        amazonTracker.recordSearchResponse(
            context = context,
            searchMode=searchMode,
            timestamp = responseTimestamp.toString(),
            requestTimestamp = requestTimestamp.toString(),
            source = Value.SERVER.value,
            sequenceNumber = 0,
            responseId = "",
            version = 1
        )
    }

}
