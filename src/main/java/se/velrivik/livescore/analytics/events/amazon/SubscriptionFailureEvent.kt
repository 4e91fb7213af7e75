/*
 * Holds four strings describing a failed subscription. It forwards them to the tracker's
 * recordSubscriptionFailure when the Completable is subscribed. Unlike the pause and new-user
 * events, it does not submit afterwards.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class SubscriptionFailureEvent(
    private val subscriptionType: String,
    private val entryPoint: String,
    private val failureReason: String,
    private val productId: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            // All four arguments are plain Strings, so a swapped order would still compile. The
            // order must match the tracker's parameters.
            amazonTracker.recordSubscriptionFailure(subscriptionType, entryPoint, failureReason, productId)
        }
    }

}
