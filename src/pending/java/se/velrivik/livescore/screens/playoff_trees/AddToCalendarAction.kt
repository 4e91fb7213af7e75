package se.velrivik.livescore.screens.playoff_trees

import android.content.Context

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.AddToCalendarEvent
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.platform.Task

private class AddToCalendarAction(
    private val calendarTask: Task<ExternalCalendarBundle>,
    private val implicitIntents: ImplicitIntentFactory,
    private val context: Context,
    private val analytics: AnalyticsEngine,
    private val onDismissMenu: () -> Unit
) {

    suspend operator fun invoke() {
        // With no result yet, nothing opens, nothing is tracked and the menu stays open.
        calendarTask.result?.let {
            addToCalendar(implicitIntents, it, context)
            analytics.track(AddToCalendarEvent(referrer))
            onDismissMenu()
        }
    }
}
