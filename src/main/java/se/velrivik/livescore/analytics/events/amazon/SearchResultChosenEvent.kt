/*
 * Reports which search result a user picked, with its query, object, section and position, to the
 * Amazon tracker once the Completable from accept is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class SearchResultChosenEvent constructor(
    private val context: String,
    private val searchMode: String,
    private val query: String,
    private val objectId: Long,
    private val objectType: String,
    private val objectName: String,
    private val sectionId: String,
    private val resultPosition: Int,
    private val timeTaken: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // objectId is narrowed with toInt, which wraps values outside the Int range. timeTaken
        // goes as decimal text in the timestamp argument, and the response id and version are the
        // same fixed values on every call.
        amazonTracker.recordSearchResultChosen(
            context = context,
            searchMode = searchMode,
            query = query,
            objectId = objectId.toInt(),
            objectType = objectType,
            objectName = objectName,
            sectionId = sectionId,
            positionInSection = resultPosition,
            timestamp = timeTaken.toString(),
            responseId = "",
            version = 1
        )
    }
}
