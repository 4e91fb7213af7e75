/*
 * Reports unfollowing a team to the Amazon tracker once the Completable is subscribed. The Long
 * team id is narrowed with toInt, which wraps values outside the Int range.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class UnfollowTeamEvent(
    private val context: String,
    private val teamId: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordUnfollowTeam(
            context = context,
            teamId = teamId.toInt()
        )
    }
}
