/*
 * Reports unfollowing a tournament to the Amazon tracker. Nothing is sent until the Completable
 * from accept is subscribed, and the tournament id is narrowed with toInt.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class UnfollowTournamentEvent(
        private val context: String,
        private val tournamentId: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordUnfollowTournament(
                context = context,
                tournamentId = tournamentId.toInt()
        )
    }
}
