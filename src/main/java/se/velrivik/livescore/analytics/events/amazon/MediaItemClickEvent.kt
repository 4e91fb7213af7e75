/*
 * Records a tap on a match media item with the Amazon tracker, and forwards the stored fields only
 * once the Completable returned by accept is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class MediaItemClickEvent constructor(
    private val matchId: Long,
    private val sourceScreen: String?,
    private val mediaTitle: String,
    private val mediaType: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // The context label is the same fixed text on every call, and matchId is narrowed with
        // toInt, which wraps any id outside the Int range.
        amazonTracker.recordMediaLinkClick(
            context = "Match Info - Media",
            matchId = matchId.toInt(),
            mediaSource = sourceScreen,
            mediaTitle = mediaTitle,
            mediaType = mediaType
        )
    }
}
