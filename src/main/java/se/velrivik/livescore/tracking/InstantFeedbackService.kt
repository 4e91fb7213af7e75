package se.velrivik.livescore.tracking

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent
import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent
import se.velrivik.livescore.analytics.forza.ForzalyticsTracker

/**
 * Forwards the legacy AmazonService's events to the instant feedback app: the event's type and
 * attributes, posted as an instant event through the forzalytics tracker (as AmazonServiceImpl
 * does for the current service).
 */
class InstantFeedbackService(private val forzalyticsTracker: ForzalyticsTracker) {

    fun postInstantEvent(event: AnalyticsEvent) {
        forzalyticsTracker.postInstantEvent(PostInstantEvent(event.eventType, event.allAttributes.mapValues { it.value ?: "" }))
    }
}
