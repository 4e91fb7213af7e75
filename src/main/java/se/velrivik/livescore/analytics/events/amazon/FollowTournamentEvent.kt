/*
 * Records following a tournament, with its gender string, once the Completable is subscribed. The
 * Long id is narrowed with toInt(), so values beyond Int range wrap.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class FollowTournamentEvent(
    private val context: String,
    private val tournamentId: Long,
    private val gender: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordFollowTournament(context, tournamentId.toInt(), gender)
    }
}
