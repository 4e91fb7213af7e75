/*
 * Snapshot the calendar view renders: the current pager page, the dates shown and the selected
 * date.
 */
package se.velrivik.livescore.screens.calendar

import org.threeten.bp.LocalDate

data class CalendarState(
    val pagePosition: Int,
    val dates: List<LocalDate>,
    val selectedDate: LocalDate
)
