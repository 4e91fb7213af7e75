/*
 * Event recording that a screen loaded, with the screen name and the screen it was reached from.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.utils.tracking.Value

class ViewLoadedEvent(private val currentScreen: String, private val referrer: String?) : AmazonEvent {

    /**
     * A null referrer is sent as Value.DEFAULT.value instead, so the tracker is not handed null
     * here.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.recordViewLoaded(currentScreen, referrer ?: Value.DEFAULT.value) }

}
