/*
 * Records following a player once subscribed. The id is narrowed to Int, and teamIds become one
 * comma-joined string: [5, 9] gives "5,9", and an empty list gives "".
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class FollowPlayerEvent(
    private val context: String,
    private val playerId: Long,
    private val teamIds: List<Long>
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordFollowPlayer(context, playerId.toInt(), teamIds.joinToString(","))
    }
}
