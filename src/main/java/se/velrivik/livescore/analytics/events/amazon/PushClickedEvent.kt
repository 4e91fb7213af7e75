/*
 * Reports a tap on a push notification to the Amazon tracker when the Completable from accept is
 * subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class PushClickedEvent constructor(
    private val context: String?,
    private val matchId: Int?,
    private val teamId: Int?,
    private val networkType: String,
    private val notificationType: String?
) : AmazonEvent {


    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // Arguments are passed by name, so each stored field lands in the parameter named here,
        // and the three nullable fields may reach the tracker as null.
        amazonTracker.recordPushClicked(
            deviceToken = context,
            matchId = matchId,
            eventId = teamId,
            networkType = networkType,
            notificationType = notificationType
        )
    }
}
