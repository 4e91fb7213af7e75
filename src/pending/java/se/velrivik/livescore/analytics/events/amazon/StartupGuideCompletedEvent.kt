/*
 * Amazon event carrying the team, tournament and notification-enabled team counts. accept defers
 * recordStartupGuideCompleted into Completable.fromCallable, so the tracker is called only on
 * subscription, and anything it throws surfaces as onError.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class StartupGuideCompletedEvent(
    private val nrOfTeams: Int,
    private val nrOfTournaments: Int,
    private val nrOfTeamsWithNotifications: Int
) : AmazonEvent {
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable {
        amazonTracker.recordStartupGuideCompleted(
            nrOfTeams = nrOfTeams,
            nrOfTournaments = nrOfTournaments,
            nrOfTeamsWithNotifications = nrOfTeamsWithNotifications
        )
    }
}
