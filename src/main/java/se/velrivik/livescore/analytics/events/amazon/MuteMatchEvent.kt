/*
 * Reports muting one match to the Amazon tracker, passing the nullable context and match id
 * straight through once the returned Completable is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class MuteMatchEvent constructor(
    private val context: String?,
    private val matchId: Int?
) : AmazonEvent {


    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordMuteMatch(
            context = context,
            matchId = matchId
        )
    }
}
