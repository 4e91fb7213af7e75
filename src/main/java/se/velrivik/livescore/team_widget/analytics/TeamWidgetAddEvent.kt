/*
 * Analytics event for adding a widget, which an AmazonTracker records through accept.
 */
package se.velrivik.livescore.team_widget.analytics

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class TeamWidgetAddEvent(private val type: String?) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        // fromCallable defers recording until subscription, and the type, even if null, is passed
        // through unchanged.
        return Completable.fromCallable { amazonTracker.recordAddWidget(type) }
    }
}
