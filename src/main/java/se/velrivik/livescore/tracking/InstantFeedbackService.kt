package se.velrivik.livescore.tracking

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent
import se.velrivik.livescore.analytics.amazon.AmazonServiceImpl
import se.velrivik.livescore.analytics.forza.ForzalyticsTracker

/**
 * Forwards the legacy AmazonService's events to the instant feedback app: the payload AmazonServiceImpl
 * builds for the current service, posted as an instant event through the forzalytics tracker.
 */
class InstantFeedbackService(private val forzalyticsTracker: ForzalyticsTracker) {

    fun postInstantEvent(event: AnalyticsEvent) {
        forzalyticsTracker.postInstantEvent(AmazonServiceImpl.toInstantEvent(event))
    }
}
