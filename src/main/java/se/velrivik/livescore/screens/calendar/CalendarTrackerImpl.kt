/*
 * Turns a loaded calendar date into a view-loaded analytics event. The event is named by the
 * date's day offset from the time provider's current date.
 */
package se.velrivik.livescore.screens.calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.time.TimeProvider

internal class CalendarTrackerImpl constructor(
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider
) : CalendarTracker {

    override fun trackCalendarDayViewLoaded(date: LocalDate) {

        analyticsEngine.track(ViewLoadedEvent(getTrackingString(date), null))

    }

    private fun getTrackingString(date: LocalDate): String {
        // Example: today is the 10th, so the 8th gives -2 and "Calendar - Today (-2)", and the
        // 13th gives "(+3)". Negative numbers carry their own sign.
        val daysBetween = ChronoUnit.DAYS.between(timeProvider.nowDate(), date)
        return when {
            daysBetween < 0 -> "Calendar - Today ($daysBetween)"
            daysBetween > 0 -> "Calendar - Today (+$daysBetween)"
            else -> "Calendar - Today"
        }
    }

}
