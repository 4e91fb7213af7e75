/*
 * Analytics event whose Completable, once subscribed, calls the tracker to record that a widget of
 * the given type was removed.
 */
package se.velrivik.livescore.team_widget

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class RemoveWidgetEvent(private val type: String?) : AmazonEvent {
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable {
        amazonTracker.recordRemoveWidget(type)
    }
}
