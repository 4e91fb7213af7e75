/*
 * Reports that a home team was added, forwarding name, id, type and position to the Amazon tracker
 * when subscribed. The last argument is always the literal false.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class HomeTeamAddedEvent(
    private val context: String,
    private val teamName: String,
    private val teamId: Int,
    private val teamType: String,
    private val teamIndex: Int
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordHomeTeamAdded(context, teamName, teamId, teamType, teamIndex, false)
    }
}
