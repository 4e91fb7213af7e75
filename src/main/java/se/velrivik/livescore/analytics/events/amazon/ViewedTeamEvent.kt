/*
 * Reports a team view to two trackers: to AmazonTracker as a generic ViewedTeam event with
 * key-value pairs, and to CrashlyticsTracker as the latest team id.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class ViewedTeamEvent(private val teamId: Long, private val teamName: String?, private val referrer: String) : AmazonEvent, CrashlyticsEvent {
    /**
     * A null team name is sent as an empty string, so the team_name key is always present.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.trackEvent("ViewedTeam", "referrer" to referrer, "team_id" to teamId, "team_name" to (teamName ?: "")) }

    /**
     * Runs immediately rather than returning a Completable.
     */
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        crashlyticsTracker.setLong("latest_team_id", teamId)
    }
}
