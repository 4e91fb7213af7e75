/*
 * Marks a cached entry expired when the date in its key falls outside the calendar days currently
 * on screen. The key is parsed as an ISO date, its day distance from today is measured, and that
 * distance is checked against a window built from the CalendarPeriod. The entry's Long value is
 * ignored.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging.purgin_strategy

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import se.velrivik.livescore.domain.CalendarPeriod
import se.velrivik.livescore.time.TimeProvider

import logging.Logger

class CalendarOutOfScreenPurgingStrategy(
    private val timeProvider: TimeProvider,
    private val calendarPeriod: CalendarPeriod
) : PurgingStrategy<Map.Entry<String, Long>> {

    override fun isElementExpired(element: Map.Entry<String, Long>): Boolean {
        val dateTimeString: String = element.key
        val onScreenStartDateFromNow: Int = 0 - calendarPeriod.currentDatePositionFromStart
        val onScreenEndDateFromNow: Int = calendarPeriod.amountOfDaysOnScreen

        val dateTime: LocalDate = timeProvider.nowDate()
        // A key that DateTimeFormatter.ISO_LOCAL_DATE cannot parse throws DateTimeParseException.
        val localDate: LocalDate = LocalDate.parse(dateTimeString, DateTimeFormatter.ISO_LOCAL_DATE)
        val daysFromNow: Long = ChronoUnit.DAYS.between(dateTime, localDate)
        Logger.log("daysFromNow = $daysFromNow.")

        // The window is half-open: with currentDatePositionFromStart 3 and amountOfDaysOnScreen 7,
        // the kept days run from -3 through 6, so a date 7 days ahead or 4 days back counts as
        // expired.
        return daysFromNow !in onScreenStartDateFromNow until onScreenEndDateFromNow
    }
}
