/*
 * Reports analytics when a calendar day view has loaded.
 */
package se.velrivik.livescore.screens.calendar

import org.threeten.bp.LocalDate

internal interface CalendarTracker {

    fun trackCalendarDayViewLoaded(viewDate: LocalDate)

}
