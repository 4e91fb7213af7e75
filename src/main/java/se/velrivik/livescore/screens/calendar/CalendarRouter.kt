/*
 * Navigation contract for the calendar: open edit or search, then return.
 */
package se.velrivik.livescore.screens.calendar

interface CalendarRouter {
    fun toEditScreen()
    fun toSearchScreen()
    fun goToPrevScreenIfNeeded()
}
