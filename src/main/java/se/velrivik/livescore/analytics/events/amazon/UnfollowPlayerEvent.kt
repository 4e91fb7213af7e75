/*
 * Reports unfollowing a player to the Amazon tracker when the Completable from accept is
 * subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class UnfollowPlayerEvent(
    private val context: String,
    private val playerId: Long,
    private val teamIds: List<Long>
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // The player id is narrowed with toInt, and the team ids are joined with commas, so [12,
        // 34] becomes "12,34".
        amazonTracker.recordUnfollowPlayer(
            context = context,
            playerId = playerId.toInt(),
            teamIds = teamIds.joinToString(",")
        )
    }
}
