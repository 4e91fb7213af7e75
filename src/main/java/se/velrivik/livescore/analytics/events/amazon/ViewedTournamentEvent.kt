/*
 * Reports a tournament view to AmazonTracker through its dedicated record method and to
 * CrashlyticsTracker under latest_competition_id, so the key says competition while the event says
 * tournament.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class ViewedTournamentEvent(private val tournamentId: Long, private val tournamentName: String?, private val referrer: String) : AmazonEvent, CrashlyticsEvent {
    /**
     * Unlike ViewedTeamEvent, a null name is passed on as null rather than replaced.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.recordViewedTournament(referrer, tournamentId, tournamentName) }

    /**
     * Runs at once; no Completable is returned.
     */
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        crashlyticsTracker.setLong("latest_competition_id", tournamentId)
    }
}
