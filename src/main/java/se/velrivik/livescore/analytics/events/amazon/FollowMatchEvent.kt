/*
 * Records following a match in the given context, and runs only when the returned Completable is
 * subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class FollowMatchEvent(
    private val context: String,
    private val matchId: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // Long.toInt() keeps only the low 32 bits, so ids outside the Int range arrive changed.
        amazonTracker.recordFollowMatch(context, matchId.toInt())
    }
}
