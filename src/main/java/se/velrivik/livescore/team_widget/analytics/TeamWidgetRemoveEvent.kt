/*
 * Analytics event for removing a widget, which is handed to an AmazonTracker through accept.
 */
package se.velrivik.livescore.team_widget.analytics

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class TeamWidgetRemoveEvent(private val type: String?) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        // Nothing is recorded until the Completable is subscribed, and each new subscription
        // records the removal again.
        return Completable.fromCallable { amazonTracker.recordRemoveWidget(type) }
    }
}
