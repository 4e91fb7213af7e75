/*
 * Snapshot of user and device state (push setting, home teams and follows, subscription, launch
 * and session counts, advertiser id, country, theme) that is recorded as one event when an
 * AmazonTracker accepts it.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class UserInfoEvent(private val deviceToken: String, private val pushEnabled: Boolean, private val homeTeams: String, private val followedPlayers: String, private val followedTeams: String, private val followedTournaments: String, private val subscribed: Boolean, private val app_launches: Int, private val session_count: Int, private val advertiserId: String, private val country: String, private val themeIdentifier: String) : AmazonEvent {
    /**
     * Arguments go out in constructor order, and several neighbouring parameters share a type, so
     * a reordering still compiles; keep this list matched to recordUserInfo's parameter order.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.recordUserInfo(deviceToken, pushEnabled, homeTeams, followedPlayers, followedTeams, followedTournaments, subscribed, app_launches, session_count, advertiserId, country, themeIdentifier) }
}
