/*
 * Forwards session, event and screen-view tracking to an analytics service and its insights
 * clients, skipping session and event calls when those clients are null. Screen views are matched
 * from the activity or fragment class name through TrackedView, and unmatched names go to a tagged
 * log call instead. Load timing depends on call order: startTimeTracking stores a timestamp,
 * recordViewLoadedTime reports elapsed time since it, and resetTimeTracking clears it so reports
 * are skipped until timing starts again.
 */
package se.velrivik.livescore.utils.analytics

import android.app.Activity

import androidx.fragment.app.Fragment

import h.a.a_2

import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.utils.tracking.TrackedView

class TrackingServiceImpl(private val amazonService: AmazonService) : TrackingService {

    companion object {
        private const val TAG = "TrackingService"
    }

    private val insights = amazonService.amazon.insights
    /**
     * Negative one means no timing is active, and recordViewLoadedTime reports only when this is
     * zero or more.
     */
    private var startTime = -1L

    override fun addGlobalAttribute(attributeName: String, attributeValue: String) {
        insights?.eventClient?.addGlobalAttribute(attributeName, attributeValue)
    }

    override fun pauseSession() {
        insights?.sessionClient?.pauseSession()
    }

    override fun recordViewLoaded(activity: Activity, prevScreen: String) {
        val view = TrackedView.getValueByClassName(activity.javaClass.name)
        if (view != null) {
            amazonService.recordViewLoaded(view, prevScreen)
        } else {
            a_2.a(TAG).a("recordViewLoaded failed: context = %s", activity.javaClass.name)
        }
    }

    override fun recordViewLoadedTime(page: String) {
        val contextStartTime = this.startTime

        if (contextStartTime >= 0) {
            // Elapsed milliseconds are narrowed to Int: a start of 1000 and a current time of 1750
            // give 750.
            val duration = (System.currentTimeMillis() - contextStartTime).toInt()
            amazonService.recordViewLoadedTime(page, duration)
        }
    }

    override fun resetTimeTracking() {
        this.startTime = -1
    }

    override fun resumeSession() {
        insights?.sessionClient?.resumeSession()
    }

    override fun startTimeTracking() {
        this.startTime = System.currentTimeMillis()
    }

    override fun submitEvents() {
        insights?.eventClient?.submitEvents()
    }

    override fun recordViewLoaded(fragment: Fragment, prevScreen: String) {
        val view = TrackedView.getValueByClassName(fragment.javaClass.name)
        if (view != null) {
            amazonService.recordViewLoaded(view, prevScreen)
        } else {
            a_2.a(TAG).a("recordViewLoaded failed: fragment = %s", fragment.javaClass.name)
        }
    }
}
