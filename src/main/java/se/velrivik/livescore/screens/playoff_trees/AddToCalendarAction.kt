/*
 * Hands a ready calendar bundle to the calendar intent, logs the add-to-calendar event with the
 * referrer, and then closes the menu.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.AddToCalendarEvent
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.components.match.addToCalendar

internal suspend fun openCalendarEvent(
    calendarTask: Task<ExternalCalendarBundle>,
    implicitIntents: ImplicitIntentFactory,
    context: Context,
    analytics: AnalyticsEngine,
    referrer: String,
    onDismissMenu: () -> Unit
) {
        // If the task has no result, none of the three steps runs: no intent is sent, no event is
        // logged, and the menu stays open.
        calendarTask.result?.let {
            implicitIntents.addToCalendar(context, it)
            analytics.track(AddToCalendarEvent(referrer))
            onDismissMenu()
        }
}
