/*
 * Describes one analytics event for a changed betslip amount; accept runs the tracker call only
 * once the returned Completable is subscribed.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip.analytics

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class BetslipAmountChanged(private val newAmount: Int, private val advertiser: String?, private val placement: String?) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.trackEvent(
                "BetslipAmountChanged",
                "new_amount" to newAmount,
                "advertiser" to (advertiser ?: ""),
                "placement" to (placement ?: "")
            )
        }
    }
}
