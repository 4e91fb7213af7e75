/*
 * Event recording that a player page was viewed, passing referrer, player id and an optional
 * player name to the tracker.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class ViewedPlayerEvent(private val referrer: String, private val playerId: Long, private val playerName: String?) : AmazonEvent {

    /**
     * The player name may be null and is forwarded as is.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.recordViewedPlayer(referrer, playerId, playerName) }

}
