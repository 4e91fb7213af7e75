/*
 * Records following a team in the given context, deferred until subscription. The Long id is
 * narrowed with toInt(), which keeps only its low 32 bits.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class FollowTeamEvent(
    private val context: String,
    private val teamId: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordFollowTeam(context, teamId.toInt())
    }
}
