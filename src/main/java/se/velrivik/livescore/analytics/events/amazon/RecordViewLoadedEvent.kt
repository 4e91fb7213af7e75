/*
 * Sends a generic ViewLoaded event that names the current page and the screen it came from.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class RecordViewLoadedEvent(
    private val currentScreen: String,
    private val prevScreen: String
): AmazonEvent {
    private val eventName = "ViewLoaded"

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // A blank current screen, such as one made only of spaces, records nothing, yet the
        // Completable still completes.
        if (currentScreen.isNotBlank()) amazonTracker.trackEvent(eventName, "page" to currentScreen, "referrer" to prevScreen)
    }

}
