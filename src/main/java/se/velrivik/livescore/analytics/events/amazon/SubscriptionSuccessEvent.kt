/*
 * Reports a completed subscription to two trackers. The Amazon overload returns a deferred
 * Completable, while the AppsFlyer overload sends at once when it is called.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerEvent
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerTracker

class SubscriptionSuccessEvent(
    private val subscriptionType: String,
    private val entryPoint: String,
    private val productId:String
) : AmazonEvent, AppsFlyerEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordSubscribeSuccess(subscriptionType, entryPoint,productId)
    }

    override fun accept(appsFlyerTracker: AppsFlyerTracker) {
        // This insertion-ordered map holds only the subscription type and entry point. productId
        // goes to the Amazon tracker but not to AppsFlyer.
        val eventValue: MutableMap<String, String> = LinkedHashMap()
        eventValue["subscription_type"] = subscriptionType
        eventValue["entry_point"] = entryPoint
        appsFlyerTracker.track("SubscribeSuccess", eventValue)
    }
}
