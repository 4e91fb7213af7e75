/*
 * Data-class event that records unmuting one match; both the context and the match id may be null
 * and are passed through unchanged.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class UnmuteMatchEvent(private val context: String?, private val matchId: Int?) : AmazonEvent {

    /**
     * Each subscription to the returned Completable runs the record call again.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.recordUnmuteMatch(context, matchId) }
}
