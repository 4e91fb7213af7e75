/*
 * Reports that a home team was removed. When the Completable is subscribed, it forwards context,
 * team details, teamIndex and then index, in that order and unconverted, to the Amazon tracker.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class HomeTeamRemovedEvent(
    private val context: String,
    private val teamName: String,
    private val teamId: Int,
    private val teamType: String,
    private val teamIndex: Int,
    private val index: Int
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordHomeTeamRemoved(context, teamName, teamId, teamType, teamIndex, index)
    }
}
