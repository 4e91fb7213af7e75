/*
 * User intents the calendar screen emits: refreshing dates in a direction around a selected date,
 * search and edit taps, and switching to a pager position.
 */
package se.velrivik.livescore.screens.calendar

import org.threeten.bp.LocalDate

import se.velrivik.livescore.core.Action

sealed class CalendarAction : Action {

    data class RefreshDates(
        val updateDatesDirection: UpdateDatesDirection,
        val selectedDate: LocalDate
    ) : CalendarAction()

    object SearchClick : CalendarAction()

    object EditClick : CalendarAction()

    data class SwitchPage(val position: Int) : CalendarAction()
}
