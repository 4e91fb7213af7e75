/*
 * Wraps a calendar task as a no-argument menu callback whose only step is to invoke that task.
 */
package se.velrivik.livescore.screens.playoff_trees

import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.platform.Task

private class AddToCalendarMenuItemAction(
    private val calendarTask: Task<ExternalCalendarBundle>
) : () -> Unit {

    override fun invoke() {
        calendarTask()
    }
}
