/*
 * Reports the start of a subscription purchase to the Amazon tracker.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class SubscriptionInitEvent(
    private val subscriptionType: String,
    private val entryPoint: String,
    private val productId:String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            // Arguments are positional, so their order must match the parameters of
            // recordSubscribeInit. The call runs only when the returned Completable is subscribed.
            amazonTracker.recordSubscribeInit(subscriptionType, entryPoint,productId)
        }

    }

}
