/*
 * Describes one match view and hands it to four analytics trackers, each through its own accept
 * overload. Facebook and AppsFlyer get the same three ids (match, home team, away team) under
 * identical keys. Firebase gets the match id, the minutes since kickoff, gender, status and
 * referrer. Amazon gets the same view through a typed recording call instead of a key map.
 */
package se.velrivik.livescore.analytics.events.facebook

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerEvent
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerTracker
import se.velrivik.livescore.analytics.facebook.FacebookEvent
import se.velrivik.livescore.analytics.facebook.FacebookTracker
import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class ViewedMatchEvent(
    private val matchId: Long,
    private val homeTeamId: Long,
    private val awayTeamId: Long,
    private val minutesSinceKickoff: Long,
    private val gender: String,
    private val status: String,
    private val referrer: String
) : FacebookEvent, AppsFlyerEvent, AmazonEvent, FirebaseEvent {

    /**
     * All three values are Long, so the Facebook map carries no other value type.
     */
    override fun accept(facebookTracker: FacebookTracker) {
        facebookTracker.trackEvent(
            "ViewedMatch", mapOf(
                "match_id" to matchId,
                "home_team_id" to homeTeamId,
                "away_team_id" to awayTeamId
            )
        )
    }

    override fun accept(appsFlyerTracker: AppsFlyerTracker) = appsFlyerTracker.track(
        "ViewedMatch", mapOf(
            "match_id" to matchId,
            "home_team_id" to homeTeamId,
            "away_team_id" to awayTeamId
        )
    )

    /**
     * The Amazon call is wrapped in a lazy Completable, so nothing is recorded until a caller
     * subscribes. The Long match id and minutes are narrowed to Int before the call.
     */
    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordViewedMatch(
            matchId.toInt(),
            minutesSinceKickoff.toInt(),
            gender,
            status,
            referrer
        )
    }

    /**
     * Team ids are left out of the Firebase payload. The three String fields go in as they are, so
     * an empty string is still sent as a parameter.
     */
    override fun accept(firebaseTracker: FirebaseTracker) = firebaseTracker.trackEvent(
        "ViewedMatch", mapOf(
            "match_id" to matchId,
            "minutes_since_kickoff" to minutesSinceKickoff,
            "gender" to gender,
            "status" to status,
            "referrer" to referrer
        )
    )
}
