/*
 * Records a button tap, with a nullable context and name, on the tracker. The call is deferred in
 * a Completable until subscribed. As a data class, two taps with equal values compare equal.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class ButtonTapEvent(private val context: String?, private val name: String?) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.recordButtonTap(context, name)
        }
    }

}
