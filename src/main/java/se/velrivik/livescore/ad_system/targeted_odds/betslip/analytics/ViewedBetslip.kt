/*
 * Describes one analytics event for a shown betslip, with a click's fields minus the amount;
 * accept runs the tracker call only once the returned Completable is subscribed.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip.analytics

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class ViewedBetslip(
    private val matchId: Long,
    private val minutesSinceKickoff: Int,
    private val odds: String?,
    private val bettingOption: String?,
    private val line: String?,
    private val advertiser: String?,
    private val placement: String?
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.trackEvent(
                "ViewedBetslip",
                "match_id" to matchId,
                "minutes_since_kickoff" to minutesSinceKickoff,
                "odds" to (odds ?: ""),
                "betting_option" to (bettingOption ?: ""),
                "line" to (line ?: ""),
                "advertiser" to (advertiser ?: ""),
                "placement" to (placement ?: "")
            )
        }
    }
}
