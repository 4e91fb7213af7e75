/*
 * Wraps a received push as an event that hands its stored fields to AmazonTracker through a
 * Completable.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class PushReceivedEvent(private val deviceToken: String?, private val matchId: Int?, private val eventId: Int?, private val networkType: String, private val notificationType: String?) : AmazonEvent {

	override fun accept(amazonTracker: AmazonTracker): Completable {
		// fromCallable defers the record call until subscription and reruns it on each subscribe;
		// a thrown exception becomes the Completable's error.
		return Completable.fromCallable { amazonTracker.recordPushReceived(deviceToken, matchId, eventId, networkType, notificationType) }
	}
}
