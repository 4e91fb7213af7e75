/*
 * Reports unfollowing a match to the Amazon tracker, narrowing the Long match id with toInt, which
 * wraps ids outside the Int range.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class UnfollowMatchEvent(
    private val context: String,
    private val matchId: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordUnfollowMatch(
            context = context,
            matchId = matchId.toInt()
        )
    }
}
