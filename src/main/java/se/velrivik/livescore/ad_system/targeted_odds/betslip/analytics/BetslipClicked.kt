/*
 * Describes one analytics event for a betslip click, carrying match, timing, odds and ad fields;
 * accept runs the tracker call only once the returned Completable is subscribed.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip.analytics

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class BetslipClicked(
    private val matchId: Long,
    private val minutesSinceKickoff: Int,
    private val odds: String?,
    private val bettingOption: String?,
    private val line: String?,
    private val amount: Int?,
    private val advertiser: String?,
    private val placement: String?
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.trackEvent(
                "BetslipClicked",
                "match_id" to matchId,
                "minutes_since_kickoff" to minutesSinceKickoff,
                "odds" to (odds ?: ""),
                "betting_option" to (bettingOption ?: ""),
                "line" to (line ?: ""),
                "amount" to (amount?.toString() ?: ""),
                "advertiser" to (advertiser ?: ""),
                "placement" to (placement ?: "")
            )
        }
    }
}
